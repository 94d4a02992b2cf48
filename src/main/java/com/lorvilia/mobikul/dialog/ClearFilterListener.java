/*
 * Click listener that clears every selected catalog filter by calling clearFilters on the
 * FilterByFragment it was built with.
 */
package com.lorvilia.mobikul.dialog;

import android.view.View;

class ClearFilterListener implements View.OnClickListener {

    final FilterByFragment fragment;

    ClearFilterListener(FilterByFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.clearFilters();
    }
}
