/*
 * State spinner listener that stores the chosen state position in the activity's address form. It
 * reaches the activity through the country listener that created it.
 */
package com.lorvilia.mobikul.activity;

import android.view.View;
import android.widget.AdapterView;

class NewAddressStateListener implements AdapterView.OnItemSelectedListener {
    final NewAddressCountryListener countryListener;

    NewAddressStateListener(NewAddressCountryListener countryListener) {
        this.countryListener = countryListener;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position is stored, not the state name. It indexes the state list of the currently
        // selected country.
        countryListener.activity.addressFormData.setSelectedStatePosition(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
