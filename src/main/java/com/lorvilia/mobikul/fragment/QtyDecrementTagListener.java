/*
 * Lowers by one the quantity of a bundle option row, found in the options container by the clicked
 * view's tag, never going below 1.
 */
package com.lorvilia.mobikul.fragment;

import android.view.View;
import android.widget.EditText;

import com.lorvilia.mobikul.R;

class QtyDecrementTagListener implements View.OnClickListener {
    final ProductPageFragment fragment;

    QtyDecrementTagListener(ProductPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        EditText qtyField = (EditText) fragment.binding.mOptionsContainer.findViewWithTag(v.getTag()).findViewById(R.id.qty_et);
        int currentQty = Integer.parseInt(qtyField.getText().toString());
        currentQty--;
        // A value of 0 or 1 both become 1, and the price is not recalculated here.
        if (currentQty < 1) {
            qtyField.setText("1");
        } else {
            qtyField.setText(String.valueOf(currentQty));
        }
    }
}
