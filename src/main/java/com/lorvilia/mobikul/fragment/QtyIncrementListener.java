/*
 * Raises by one the quantity field in the option row that carries the same tag as the clicked
 * button.
 */
package com.lorvilia.mobikul.fragment;

import android.view.View;
import android.widget.EditText;

import com.lorvilia.mobikul.R;

class QtyIncrementListener implements View.OnClickListener {
    final ProductPageFragment fragment;

    QtyIncrementListener(ProductPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        view.getTag();
        // The row is found by tag inside the options container. Its quantity text must parse as an
        // integer; for example, 4 becomes 5.
        View productRowView = fragment.binding.mOptionsContainer.findViewWithTag(view.getTag());
        EditText qtyView = productRowView.findViewById(R.id.qty);
        qtyView.setText(String.valueOf(Integer.parseInt(qtyView.getText().toString()) + 1));
    }
}
