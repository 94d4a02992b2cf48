/*
 * Reacts to a choice in the billing country spinner by recording its position on the fragment's
 * billingShippingInfo. When that country has states, it fills the billing state spinner with their
 * names, preselects the state the address names and attaches a BillingStateSelectedListener for
 * later state choices. A country without states only clears the has-state flag.
 */
package com.lorvilia.mobikul.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.lorvilia.mobikul.helper.AddressHelper;

class BillingCountrySelectedListener implements AdapterView.OnItemSelectedListener {
    final BillingShippingFragment fragment;

    BillingCountrySelectedListener(BillingShippingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        fragment.billingShippingInfo.setSelectedBillingCountryPosition(i);
        // Index i addresses getCountryData() directly, so the spinner's items must follow the
        // order of the country data list; a null states list leaves the state spinner untouched.
        if (fragment.billingShippingInfo.getCountryData().get(i).getStates() != null) {
            fragment.billingShippingInfo.setHasBillingStateData(true);
            fragment.binding.billingStateSpinner.setAdapter(
                    new ArrayAdapter<String>(
                            fragment.getContext(),
                            android.R.layout.simple_spinner_dropdown_item,
                            fragment.billingShippingInfo.getStateNameList(i)
                    )
            );
            // The new list starts at the state the address names (a located address names it
            // before its country is selected), else at the first.
            fragment.binding.billingStateSpinner.setSelection(AddressHelper.getStatePosition(
                    fragment.billingShippingInfo.getCountryData().get(i).getStates(), fragment.billingShippingInfo.getBillingStateValue()));
            // A new state listener is attached each time a country with states is picked, and it
            // reaches the fragment through this listener's fragment field.
            fragment.binding.billingStateSpinner.setOnItemSelectedListener(new BillingStateSelectedListener(this));
        } else {
            fragment.billingShippingInfo.setHasBillingStateData(false);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
