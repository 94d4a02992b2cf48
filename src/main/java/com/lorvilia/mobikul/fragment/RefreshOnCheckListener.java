/*
 * Recalculates the product page price whenever the checked button in a radio group changes,
 * including when the check is cleared.
 */
package com.lorvilia.mobikul.fragment;

import android.widget.RadioGroup;

class RefreshOnCheckListener implements RadioGroup.OnCheckedChangeListener {
    final ProductPageFragment fragment;

    RefreshOnCheckListener(ProductPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int i) {
        fragment.updatePrice();
    }
}
