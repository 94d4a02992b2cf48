/*
 * Clickable span for the payment page's terms phrase. A tap shows GdprTermsDialogFragment with the
 * payment GDPR HTML from the shipping info, and outside taps do not close it. The phrase stays
 * underlined.
 */
package com.lorvilia.mobikul.fragment;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.lorvilia.mobikul.model.checkout.ShippingMethodInfoData;

class ShippingGdprSpan extends ClickableSpan {

    final PaymentMethodFragment payment;
    final ShippingMethodInfoData shippingInfo;

    ShippingGdprSpan(PaymentMethodFragment payment, ShippingMethodInfoData shippingMethodInfo) {
        this.payment = payment;
        this.shippingInfo = shippingMethodInfo;
    }

    @Override
    public void onClick(View v) {
        GdprTermsDialogFragment gdprTermsDialogFragment = GdprTermsDialogFragment.newInstance(shippingInfo.getGdprPaymentInformationData(), false);
        // Uses the payment fragment's FragmentManager and tags the dialog with its simple class
        // name.
        gdprTermsDialogFragment.show(payment.getFragmentManager(), GdprTermsDialogFragment.class.getSimpleName());
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
    }
}
