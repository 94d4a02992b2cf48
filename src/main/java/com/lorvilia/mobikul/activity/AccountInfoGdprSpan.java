/*
 * Clickable, underlined text span for the account info screen. A tap opens a GDPR terms dialog
 * that is built from the activity's current account info data.
 */
package com.lorvilia.mobikul.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lorvilia.mobikul.fragment.GdprTermsDialogFragment;

class AccountInfoGdprSpan extends ClickableSpan {
    final AccountInfoActivity activity;

    AccountInfoGdprSpan(AccountInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        // The account info is read from the activity when the span is tapped, not when the span is
        // created, so it uses whatever response was stored last.
        GdprTermsDialogFragment.newInstance(activity.accountInfo.getGdprAccountInformationData(), false).show(activity.getSupportFragmentManager(), GdprTermsDialogFragment.class.getSimpleName());
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        paint.setUnderlineText(true);
    }
}
