/*
 * Makes a span of text clickable and underlined; a click shows GdprTermsDialogFragment with the
 * fragment's GDPR address data, as a child of the billing and shipping fragment.
 */
package com.lorvilia.mobikul.fragment;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class GdprLinkSpan extends ClickableSpan {
    final BillingShippingFragment fragment;

    GdprLinkSpan(BillingShippingFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View textView) {
        // billingShippingInfo must already hold the server reply when the link is clicked.
        GdprTermsDialogFragment.newInstance(fragment.billingShippingInfo.getGdprAddressInformationData(), false).show(fragment.getChildFragmentManager(), GdprTermsDialogFragment.class.getSimpleName());
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
    }
}
