/*
 * Click listener that, like ProductActionClickListener, only triggers updatePrice() on
 * ProductPageFragment.
 */
package com.lorvilia.mobikul.fragment;

import android.view.View;

class ProductSubmitClickListener implements View.OnClickListener {
    final ProductPageFragment fragment;

    ProductSubmitClickListener(ProductPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.updatePrice();
    }
}
