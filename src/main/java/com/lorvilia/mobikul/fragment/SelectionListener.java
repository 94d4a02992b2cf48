/*
 * Asks ProductPageFragment to recompute its price whenever a spinner's selection changes, and also
 * when the selection is cleared.
 */
package com.lorvilia.mobikul.fragment;

import android.view.View;
import android.widget.AdapterView;

class SelectionListener implements AdapterView.OnItemSelectedListener {
    final ProductPageFragment fragment;

    SelectionListener(ProductPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        fragment.updatePrice();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        fragment.updatePrice();
    }
}
