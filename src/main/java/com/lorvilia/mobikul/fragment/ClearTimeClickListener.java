/*
 * Empties the timeET field of the share-container row whose tag equals the clicked view's tag,
 * then recalculates the price; any error message on the field stays.
 */
package com.lorvilia.mobikul.fragment;

import android.view.View;
import android.widget.EditText;

import com.lorvilia.mobikul.R;

class ClearTimeClickListener implements View.OnClickListener {
    final ProductPageFragment fragment;

    ClearTimeClickListener(ProductPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((EditText) fragment.binding.mShareContainer.findViewWithTag(v.getTag()).findViewById(R.id.timeET)).setText("");
        fragment.updatePrice();
    }
}
