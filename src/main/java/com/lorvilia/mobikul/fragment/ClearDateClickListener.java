/*
 * Clears a date option on the product page: the clicked view's tag finds the option row in the
 * share container, its dateET field is emptied and the price recalculated.
 */
package com.lorvilia.mobikul.fragment;

import android.view.View;
import android.widget.EditText;

import com.lorvilia.mobikul.R;

class ClearDateClickListener implements View.OnClickListener {
    final ProductPageFragment fragment;

    ClearDateClickListener(ProductPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((EditText) fragment.binding.mShareContainer.findViewWithTag(v.getTag()).findViewById(R.id.dateET)).setText("");
        fragment.updatePrice();
    }
}
