/*
 * Copies the checked state of the binding's recommendCheckBox into the review data's GDPR
 * agreement flag when data binding reports a change; nothing is stored if no review data is bound.
 */
package com.lorvilia.mobikul.binding;

import com.lorvilia.mobikul.model.product.CreateReviewData;

class GdprAgreeListener implements androidx.databinding.InverseBindingListener {

    final CreateReviewBindingImpl binding;

    GdprAgreeListener(CreateReviewBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {

        final boolean value = binding.recommendCheckBox.isChecked();
        final CreateReviewData reviewData = binding.mReviewData;

        if (reviewData != null ) {
            reviewData.setAgreeToGDPRAgreement(value);
        }

    }

}
