/*
 * Holds two string-array constants, payment method codes and API environment names; interface
 * fields are implicitly public, static and final.
 */
package com.lorvilia.mobikul.constants;

@SuppressWarnings("SpellCheckingInspection")
public interface PaymentMethods {
    String[] paymentMethodCodes = {"paypal_standard", "cashondelivery", "banktransfer", "checkmo", "lorvilia_stripe",
            "mpadaptivepayment", "authorizenet", "payucheckout_shared", "payubiz"};

    String[] apiEnvironments = {"mobikul_live"};
}
