/*
 * Raises the number in the given quantity field by one on click, with no upper limit and no price
 * recalculation; non-integer text makes parseInt throw.
 */
package com.lorvilia.mobikul.fragment;

import android.view.View;
import android.widget.EditText;

class QtyIncrementClickListener implements View.OnClickListener {
    final ProductPageFragment fragment;
    final EditText qtyField;

    QtyIncrementClickListener(ProductPageFragment fragment, EditText qtyField) {
        this.fragment = fragment;
        this.qtyField = qtyField;
    }

    @Override
    public void onClick(View v) {
        int currentQty = Integer.parseInt(qtyField.getText().toString());
        currentQty++;
        qtyField.setText(String.valueOf(currentQty));
    }
}
