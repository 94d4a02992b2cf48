/*
 * Clickable text span on the create-account screen that opens the GDPR terms dialog, using data
 * from the fragment's loaded form.
 */
package com.lorvilia.mobikul.fragment;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class GdprLinkSpan2 extends ClickableSpan {

    final CreateAccountFragment fragment;

    GdprLinkSpan2(final CreateAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        // This reads fragment.formData at click time, so it shows whatever form the last
        // successful load stored.
        GdprTermsDialogFragment.newInstance(fragment.formData.getGdprCreateAccountInfoData(), false).show(fragment.getChildFragmentManager(), GdprTermsDialogFragment.class.getSimpleName());
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Underlining is added on top of the default link styling.
        ds.setUnderlineText(true);
    }
}
