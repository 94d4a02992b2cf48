/*
 * Lets a clickable option view on the product page trigger a price recalculation on every click,
 * whatever the view's state.
 */
package com.lorvilia.mobikul.fragment;

import android.view.View;

// calls updatePrice on click
class RefreshOnClickListener implements View.OnClickListener {
    final ProductPageFragment fragment;

    RefreshOnClickListener(ProductPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.updatePrice();
    }
}
