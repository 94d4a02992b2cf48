/*
 * Click listener that only asks ProductPageFragment to recompute its price through updatePrice().
 */
package com.lorvilia.mobikul.fragment;

import android.view.View;

class ProductActionClickListener implements View.OnClickListener {
    final ProductPageFragment fragment;

    ProductActionClickListener(ProductPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.updatePrice();
    }
}
