/*
 * Checks the shipping step of checkout before moving on to payment. proceedToShipping first
 * applies the consent rule, which matters only when GDPR is enabled and shown on the shipping
 * page. showShippingFragment then requires a chosen shipping method before adding the payment
 * fragment. When a check fails, an error dialog is shown instead. The view must belong to a
 * CheckoutActivity for the casts to succeed.
 */
package com.lorvilia.mobikul.handler;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.CheckoutActivity;
import com.lorvilia.mobikul.fragment.PaymentMethodFragment;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.model.checkout.ShippingMethodInfoData;

public class ShippingNavigator {
    private void showShippingFragment(View view, ShippingMethodInfoData data) {
        // An empty method code means no shipping method has been picked yet.
        if (!data.getSelectedShippingMethodCode().isEmpty()) {
            FragmentManager fragmentManager = ((CheckoutActivity) view.getContext()).getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Added on top of the current fragment rather than replacing it, and tagged with the
            // class name.
            fragmentTransaction.add(R.id.container, PaymentMethodFragment.newInstance(data), PaymentMethodFragment.class.getSimpleName());
            // With this back-stack entry, pressing back removes the payment fragment and shows the
            // shipping step again.
            fragmentTransaction.addToBackStack(PaymentMethodFragment.class.getSimpleName() + "backstack");
            fragmentTransaction.commit();
        } else {
            AlertHelper.createErrorDialog(((CheckoutActivity) view.getContext()),
                    view.getContext().getString(R.string.message_no_shipping_method_chosen)).show();
        }
    }

    public void proceedToShipping(View view, ShippingMethodInfoData data){
        // When both flags hold, the agreement flag must be set; otherwise consent is not checked
        // at all.
        if (data.isGdprEnable() && data.isGdprDisplayOnShippingPage()) {
            if (data.isAgreeToShippingGDPRAgreement()) {
                showShippingFragment(view, data);
            } else {
                AlertHelper.createErrorDialog(((CheckoutActivity) view.getContext()),
                        view.getContext().getString(R.string.please_agree_to_terms_and_conditions_to_continue_further)).show();
            }
        } else {
            showShippingFragment(view, data);
        }
    }
}
