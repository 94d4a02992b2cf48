/*
 * Clears both halves of a date-time option, emptying the date and time fields and their error
 * messages, then recalculates the price.
 */
package com.lorvilia.mobikul.fragment;

import android.view.View;
import android.widget.EditText;

import com.lorvilia.mobikul.R;

class ClearDateTimeClickListener implements View.OnClickListener {
    final ProductPageFragment fragment;

    ClearDateTimeClickListener(ProductPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        // The rows are tagged with date or time ahead of the clicked view's tag, so tag 4 finds
        // rows date4 and time4.
        EditText dateField = (EditText) fragment.binding.mShareContainer.findViewWithTag("date" + v.getTag().toString()).findViewById(R.id.dateET);
        dateField.setText("");
        dateField.setError(null);
        EditText timeField = (EditText) fragment.binding.mShareContainer.findViewWithTag("time" + v.getTag().toString()).findViewById(R.id.timeET);
        timeField.setText("");
        timeField.setError(null);
        fragment.updatePrice();
    }
}
