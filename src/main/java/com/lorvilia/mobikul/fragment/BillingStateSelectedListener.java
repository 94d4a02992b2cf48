/*
 * Records the position picked in the billing state spinner on billingShippingInfo, reaching the
 * fragment through the country listener that attached it when it filled the spinner.
 */
package com.lorvilia.mobikul.fragment;

import android.view.View;
import android.widget.AdapterView;

class BillingStateSelectedListener implements AdapterView.OnItemSelectedListener {
    final BillingCountrySelectedListener owner;

    BillingStateSelectedListener(BillingCountrySelectedListener owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        owner.fragment.billingShippingInfo.setSelectedBillingStatePosition(i);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
