/*
 * Keeps the shipping suffix in the form model in step with the shipping suffix spinner, storing
 * both the chosen text and its row position.
 */
package com.lorvilia.mobikul.fragment;

import android.view.View;
import android.widget.AdapterView;

class ShippingSuffixSelectListener implements AdapterView.OnItemSelectedListener {
    final BillingShippingFragment billingFragment;

    ShippingSuffixSelectListener(BillingShippingFragment fragment) {
        billingFragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        billingFragment.billingShippingInfo.setShippingSuffixValue(parent.getSelectedItem().toString());
        billingFragment.billingShippingInfo.setShippingSuffixPosition(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
