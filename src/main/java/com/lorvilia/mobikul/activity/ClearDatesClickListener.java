/*
 * Clears both date fields of an advanced-search date range when clicked.
 */
package com.lorvilia.mobikul.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

class ClearDatesClickListener implements View.OnClickListener {

    final AdvanceSearchActivity activity;
    final LinearLayout layout;

    ClearDatesClickListener(AdvanceSearchActivity advanceSearchActivity, LinearLayout linearLayout) {
        activity = advanceSearchActivity;
        layout = linearLayout;
    }

    /**
     * Finds the fields by the tags dateFrom and dateTo inside the given layout, so both tagged
     * EditTexts must be present there.
     */
    @Override
    public void onClick(View view) {
        ((EditText) layout.findViewWithTag("dateFrom")).setText("");
        ((EditText) layout.findViewWithTag("dateTo")).setText("");
    }
}
