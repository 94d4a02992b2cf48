/*
 * Lowers by one the quantity in the option row whose tag matches the clicked button's tag, never
 * going below zero.
 */
package com.lorvilia.mobikul.fragment;

import android.view.View;
import android.widget.EditText;

import com.lorvilia.mobikul.R;

class QtyDecrementListener implements View.OnClickListener {
    final ProductPageFragment fragment;

    QtyDecrementListener(ProductPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        View productRowView = fragment.binding.mOptionsContainer.findViewWithTag(view.getTag());
        EditText qtyView = productRowView.findViewById(R.id.qty);
        // The field must hold an integer or parseInt throws. For example, 0 gives -1 here, which
        // is written back as 0.
        int qty = Integer.parseInt(qtyView.getText().toString()) - 1;
        if(qty < 0) {
            qtyView.setText("0");
        } else {
            qtyView.setText(String.valueOf(qty));
        }
    }
}
