/*
 * An underlined clickable span on the GDPR terms phrase. A tap opens GdprTermsDialogFragment with
 * the shipping info's GDPR data.
 */
package com.lorvilia.mobikul.fragment;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class TermsLinkSpan extends ClickableSpan {
    final ShippingMethodFragment fragment;

    TermsLinkSpan(ShippingMethodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View textView) {
        GdprTermsDialogFragment dialogFragment = GdprTermsDialogFragment.newInstance(fragment.shippingInfo.getGdprShippingInformationData(), false);
        // The dialog is shown through the child fragment manager, so it belongs to
        // ShippingMethodFragment rather than to the activity.
        dialogFragment.show(fragment.getChildFragmentManager(), GdprTermsDialogFragment.class.getSimpleName());
    }

    @Override
    public void updateDrawState(TextPaint ds) {// override updateDrawState
        super.updateDrawState(ds);
        ds.setUnderlineText(true); // set to false to remove underline
    }
}
