/*
 * When the summary input's text changes, onChange reads it as a string and writes it into the
 * binding's current CreateReviewData. If no review data object has been set, the edit is dropped.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.product.CreateReviewData;

class ReviewSummaryListener implements InverseBindingListener {

    @Override
    public void onChange() {
        String netValueSummary = TextViewBindingAdapter.getTextString(binding.mSummaryInput);
        CreateReviewData data = binding.mReviewData;
        if (data != null) {
            data.setSummary(netValueSummary);
        }
    }

        ReviewSummaryListener(CreateReviewBindingImpl value) {
            this.binding = value;
        }

        final CreateReviewBindingImpl binding;
}
