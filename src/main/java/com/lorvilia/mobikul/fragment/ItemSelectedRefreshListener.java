package com.lorvilia.mobikul.fragment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class ItemSelectedRefreshListener implements AdapterView.OnItemSelectedListener {
    final ProductPageFragment fragment;

    ItemSelectedRefreshListener(ProductPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> spinner, View v, int position, long id) {
        try {
            // The spinner's tag holds its index among the configurable spinners.
            int spinnerPosition = (Integer) spinner.getTag();
            Log.d("DEBUG", "onItemSelected: Selecteditem view" + (v == null ? null : v.getTag()));
            // Position 0 re-initialises from the next spinner; any other choice first fills the
            // next spinner with the options still available and resets the ones after it.
            if (position == 0) {
                fragment.initConfigurableSpinners(spinnerPosition + 1);
            } else {
                fragment.populateConfigurableSpinner(spinnerPosition + 1);
                fragment.initConfigurableSpinners(spinnerPosition + 2);
            }
            fragment.updatePrice();
        } catch (Exception e) {
            // Any failure is only logged, and the price is then not refreshed.
            e.printStackTrace();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
