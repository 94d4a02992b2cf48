/*
 * Keeps the billing suffix in the form model in step with the billing suffix spinner, storing both
 * the chosen text and its row position.
 */
package com.lorvilia.mobikul.fragment;

import android.view.View;
import android.widget.AdapterView;

class BillingSuffixSelectListener implements AdapterView.OnItemSelectedListener {
    final BillingShippingFragment billingFragment;

    BillingSuffixSelectListener(BillingShippingFragment fragment) {
        billingFragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        billingFragment.billingShippingInfo.setBillingSuffixValue(parent.getSelectedItem().toString());
        billingFragment.billingShippingInfo.setBillingSuffixPosition(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
