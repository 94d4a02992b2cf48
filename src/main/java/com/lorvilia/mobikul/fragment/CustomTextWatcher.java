package com.lorvilia.mobikul.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches a field or area custom option: once its text changes, the price is recomputed, since a
 * filled field adds the option's price.
 */
class CustomTextWatcher implements TextWatcher {
    final ProductPageFragment fragment;

    CustomTextWatcher(ProductPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.updatePrice();
    }
}
