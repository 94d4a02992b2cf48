/*
 * Lowers the number in the given quantity field by one on click, with 1 as the floor.
 */
package com.lorvilia.mobikul.fragment;

import android.view.View;
import android.widget.EditText;

class QtyDecrementClickListener implements View.OnClickListener {
    final ProductPageFragment fragment;
    final EditText qtyField;

    QtyDecrementClickListener(ProductPageFragment fragment, EditText qtyField) {
        this.fragment = fragment;
        this.qtyField = qtyField;
    }

    @Override
    public void onClick(View v) {
        // The field must hold an integer or parseInt throws; a value of 1 gives 0, which is raised
        // back to 1.
        int currentQty = Integer.parseInt(qtyField.getText().toString());
        currentQty--;
        if (currentQty < 1) {
            qtyField.setText("1");
        } else {
            qtyField.setText(String.valueOf(currentQty));
        }
    }
}
