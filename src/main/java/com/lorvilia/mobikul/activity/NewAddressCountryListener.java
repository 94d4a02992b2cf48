/*
 * Country spinner listener for NewAddressActivity. It records the chosen country position. When
 * that country has states, it fills the state spinner with their names, preselects the state taken
 * from the address data, and listens for state changes.
 */
package com.lorvilia.mobikul.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

class NewAddressCountryListener implements AdapterView.OnItemSelectedListener {
    final NewAddressActivity activity;

    NewAddressCountryListener(NewAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.addressFormData.setSelectedCountryPosition(position);
        // A country whose state list is null marks the form as having no state data, and the state
        // spinner is not changed.
        if (activity.addressFormData.getCountryData().get(position).getStates() != null) {
            activity.addressFormData.setHasStateData(true);
            activity.binding.stateSpinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, activity.addressFormData.getStateNameList(position)));
            activity.binding.stateSpinner.setSelection(activity.addressFormData.getSelectedStatePositionFromAddressData());
            // A new NewAddressStateListener is attached on every country change. It reaches the
            // form through this listener's activity.
            activity.binding.stateSpinner.setOnItemSelectedListener(new NewAddressStateListener(this));
        } else {
            activity.addressFormData.setHasStateData(false);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
