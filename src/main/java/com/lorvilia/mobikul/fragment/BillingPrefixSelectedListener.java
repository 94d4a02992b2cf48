/*
 * Stores the billing name prefix picked in the spinner on the fragment's billingShippingInfo, both
 * as text and as position.
 */
package com.lorvilia.mobikul.fragment;

import android.view.View;
import android.widget.AdapterView;

class BillingPrefixSelectedListener implements AdapterView.OnItemSelectedListener {
    final BillingShippingFragment fragment;

    BillingPrefixSelectedListener(BillingShippingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The text comes from the selected item's toString, so it matches what the spinner shows.
        fragment.billingShippingInfo.setBillingPrefixValue(adapterView.getSelectedItem().toString());
        fragment.billingShippingInfo.setBillingPrefixPosition(i);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
