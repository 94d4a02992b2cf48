/*
 * Opens a 12-hour time picker at the current hour and minute for a single time field. The picked
 * time goes through TimeSetTextListener, which writes it to the field and recalculates the price.
 */
package com.lorvilia.mobikul.fragment;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.EditText;

import com.lorvilia.mobikul.R;

import java.util.Calendar;

// creates and sets the time picker dialog for a time field
// handles time set on the time picker
class TimePickerOpenListener implements View.OnClickListener {
    final ProductPageFragment fragment;
    final EditText timeField;

    TimePickerOpenListener(ProductPageFragment fragment, EditText timeInputEditText) {
        this.fragment = fragment;
        this.timeField = timeInputEditText;
    }

    @Override
    public void onClick(final View v) {
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker = new TimePickerDialog(fragment.getContext(),
                new TimeSetTextListener(this), hour, minute, false);
        // Here the title is resolved with getString before it is set, whereas the date-time
        // pickers pass the resource id.
        mTimePicker.setTitle(fragment.getString(R.string.select_time));
        mTimePicker.show();
    }
}
