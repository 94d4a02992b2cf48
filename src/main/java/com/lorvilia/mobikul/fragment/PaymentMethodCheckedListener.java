/*
 * Reacts to a payment method choice by recording the chosen code on the fragment and showing only
 * that method's extra information text.
 */
package com.lorvilia.mobikul.fragment;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

class PaymentMethodCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final PaymentMethodFragment payment;

    PaymentMethodCheckedListener(PaymentMethodFragment payment) {
        this.payment = payment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // i is the id of the newly checked button, whose tag holds the payment code set in
        // populatePaymentMethods.
        View radioButton = radioGroup.findViewById(i);
        payment.selectedPaymentCode = radioButton.getTag().toString();
        // All extra-information texts are hidden first, so at most one is visible after a change.
        for (
                View view : PaymentMethodFragment.findViewsByTag(payment.binding.paymentMethodRadioGroup, "extraInformation")) {
            view.setVisibility(View.GONE);
        }
        // The text for code X is tagged extraInformationX. Methods without extra information have
        // no such text, so nothing is shown for them.
        if (payment.binding.paymentMethodRadioGroup.findViewWithTag("extraInformation" + radioButton.getTag().toString()) != null) {
            TextView childTextView = ((TextView) payment.binding.paymentMethodRadioGroup.findViewWithTag("extraInformation" + radioButton.getTag().toString()));
            childTextView.setVisibility(View.VISIBLE);
        }
    }
}
