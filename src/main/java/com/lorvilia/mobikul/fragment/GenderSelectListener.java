/*
 * Spinner listener that copies the chosen gender's text into the CreateAccountFragment form data.
 */
package com.lorvilia.mobikul.fragment;

import android.view.View;
import android.widget.AdapterView;

class GenderSelectListener implements AdapterView.OnItemSelectedListener {

    final CreateAccountFragment fragment;

    GenderSelectListener(CreateAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Stores the selected item's string, not its position; when nothing is selected the
        // previous value stays.
        fragment.formData.setGender(parent.getSelectedItem().toString());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // do nothing
    }
}
