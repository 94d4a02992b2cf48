/*
 * Writes the rating bar's current rating into the binding's form data whenever the bar reports a
 * change. Nothing is written while no form data is set.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;

import com.lorvilia.mobikul.model.product.RatingFormData;

class RatingBarInverseListener implements InverseBindingListener {

    final RatingFormBindingImpl binding;

    RatingBarInverseListener(RatingFormBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        final float value = this.binding.ratingBar.getRating();
        final RatingFormData formData = this.binding.formData;
        if (formData != null) {
            formData.setRatingValue(value);
        }
    }
}
