/*
 * Spinner listener that writes the text of the selected suffix entry into the activity's account
 * info model.
 */
package com.lorvilia.mobikul.activity;

import android.view.View;
import android.widget.AdapterView;

    class AccountInfoSuffixListener implements AdapterView.OnItemSelectedListener {
        final AccountInfoActivity activity;

        AccountInfoSuffixListener(AccountInfoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            activity.accountInfo.setSuffixValue(adapterView.getSelectedItem().toString());
        }

        /**
         * Clearing the selection leaves the stored suffix value as it was.
         */
        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
            
        }
    }
