/*
 * Raises by one the quantity in the qty_et field of the options-container row whose tag matches
 * the clicked view's tag, so 3 becomes 4; the price is not recalculated.
 */
package com.lorvilia.mobikul.fragment;

import android.view.View;
import android.widget.EditText;

import com.lorvilia.mobikul.R;

class QtyIncrementTagListener implements View.OnClickListener {
    final ProductPageFragment fragment;

    QtyIncrementTagListener(ProductPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        EditText qtyField = (EditText) fragment.binding.mOptionsContainer.findViewWithTag(v.getTag()).findViewById(R.id.qty_et);
        int currentQty = Integer.parseInt(qtyField.getText().toString());
        currentQty++;
        qtyField.setText(String.valueOf(currentQty));
    }
}
