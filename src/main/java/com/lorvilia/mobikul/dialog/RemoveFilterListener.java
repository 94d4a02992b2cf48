/*
 * Click listener for one selected-filter row: it drops the cache entry it was built with, then
 * refreshes the fragment's filter input.
 */
package com.lorvilia.mobikul.dialog;

import android.view.View;

import com.lorvilia.mobikul.activity.CatalogProductActivity;

import java.util.Map;

class RemoveFilterListener implements View.OnClickListener {

    final FilterByFragment fragment;
    final Map.Entry entry;

    RemoveFilterListener(FilterByFragment fragment, Map.Entry entry) {
        this.fragment = fragment;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        // remove param of layer and update filterJsonData
        CatalogProductActivity.cache.entrySet().remove(entry);
        // Rebuilds the filter JSON from the remaining cache entries and sends it to the host
        // activity.
        fragment.updateFilterInput();
        fragment.binding.valueView.performClick();
    }
}
