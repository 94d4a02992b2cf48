/*
 * Clickable span for the review form's terms phrase. A tap opens GdprTermsDialogFragment with the
 * review GDPR HTML on the review fragment's FragmentManager, and outside taps do not close it. The
 * phrase is drawn underlined.
 */
package com.lorvilia.mobikul.fragment;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.lorvilia.mobikul.model.product.CreateReviewData;

class ReviewGdprSpan extends ClickableSpan {

    final CreateReviewFragment fragment;
    final CreateReviewData reviewData;

    ReviewGdprSpan(CreateReviewFragment fragment, CreateReviewData reviewData) {
        this.fragment = fragment;
        this.reviewData = reviewData;
    }
    @Override
    public void onClick(View widget) {
        GdprTermsDialogFragment gdprTermsDialogFragment = GdprTermsDialogFragment.newInstance(reviewData.getGdprReviewInformationData(), false);
        // The dialog's simple class name serves as the transaction tag.
        gdprTermsDialogFragment.show(fragment.getFragmentManager(), GdprTermsDialogFragment.class.getSimpleName());
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
    }
}
