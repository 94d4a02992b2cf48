/*
 * Copies the nickname input's text into the bound review data whenever data binding reports that
 * the text changed; if no review data is bound, the edit is dropped and remains only in the view.
 */
package com.lorvilia.mobikul.binding;

import com.lorvilia.mobikul.model.product.CreateReviewData;

class NickNameListener implements androidx.databinding.InverseBindingListener {

    final CreateReviewBindingImpl binding;

    NickNameListener(CreateReviewBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {

        final String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(binding.mNickNameInput);
        final CreateReviewData reviewData = binding.mReviewData;

        if (reviewData != null ) {
            reviewData.setNickName(value);
        }

    }

}
