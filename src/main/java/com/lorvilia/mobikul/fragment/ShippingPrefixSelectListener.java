/*
 * Keeps the shipping prefix in the form model in step with the shipping prefix spinner, storing
 * both the chosen text and its row position.
 */
package com.lorvilia.mobikul.fragment;

import android.view.View;
import android.widget.AdapterView;

class ShippingPrefixSelectListener implements AdapterView.OnItemSelectedListener {
    final BillingShippingFragment billingFragment;

    ShippingPrefixSelectListener(BillingShippingFragment fragment) {
        billingFragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        billingFragment.billingShippingInfo.setShippingPrefixValue(parent.getSelectedItem().toString());
        billingFragment.billingShippingInfo.setShippingPrefixPosition(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
