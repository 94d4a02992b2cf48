/*
 * Spinner listener that copies the text of the selected gender entry into the activity's account
 * info model each time the selection changes.
 */
package com.lorvilia.mobikul.activity;

import android.view.View;
import android.widget.AdapterView;

class AccountInfoGenderListener implements AdapterView.OnItemSelectedListener {
    final AccountInfoActivity activity;

    AccountInfoGenderListener(AccountInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The item's toString text is stored, not its position.
        activity.accountInfo.setGenderValue(parent.getSelectedItem().toString());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
