/*
 * Prefix spinner listener for the new address form. It logs the selected entry and stores its text
 * as the form's prefix value.
 */
package com.lorvilia.mobikul.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class NewAddressPrefixListener implements AdapterView.OnItemSelectedListener {
    final NewAddressActivity activity;

    NewAddressPrefixListener(NewAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Log.d("DEBUG", "onItemSelected: " + parent.getSelectedItem().toString());
        // The entry's text is kept, not its position.
        activity.addressFormData.setPrefixValue(parent.getSelectedItem().toString());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
