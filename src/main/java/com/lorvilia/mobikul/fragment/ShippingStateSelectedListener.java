/*
 * Records the position picked in the shipping state spinner on billingShippingInfo, reaching the
 * fragment through the country listener that attached it when it filled the spinner.
 */
package com.lorvilia.mobikul.fragment;

import android.view.View;
import android.widget.AdapterView;

class ShippingStateSelectedListener implements AdapterView.OnItemSelectedListener {
    final ShippingCountrySelectedListener owner;

    ShippingStateSelectedListener(ShippingCountrySelectedListener owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        owner.fragment.billingShippingInfo.setSelectedShippingStatePosition(i);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
