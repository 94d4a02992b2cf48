/*
 * Starts input of a date-time option with the time: a click opens a 12-hour time picker at the
 * current hour and minute. Its TimeSetDatePickerListener writes the time and, if the date field is
 * still empty, opens a date picker from the stored calendar and date-set listener.
 */
package com.lorvilia.mobikul.fragment;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.View;
import android.widget.EditText;

import com.lorvilia.mobikul.R;

import java.util.Calendar;

// creates and sets the time picker dialog for a time field
class DateTimeFieldClickListener implements View.OnClickListener {
    /**
     * The date field, date-set listener and calendar are not used here; TimeSetDatePickerListener
     * reads them through this object.
     */
    final ProductPageFragment fragment;
    final EditText timeField;
    final EditText dateField;
    final DatePickerDialog.OnDateSetListener dateSetListener;
    final Calendar calendar;

    DateTimeFieldClickListener(ProductPageFragment fragment, EditText timeInputEditText, EditText dateInputEditText, DatePickerDialog.OnDateSetListener dateSetListener, Calendar cal) {
        this.fragment = fragment;
        this.timeField = timeInputEditText;
        this.dateField = dateInputEditText;
        this.dateSetListener = dateSetListener;
        this.calendar = cal;
    }

    @Override
    public void onClick(final View view) {
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker = new TimePickerDialog(fragment.getContext(),
                new TimeSetDatePickerListener(this), hour, minute, false);
        mTimePicker.setTitle(R.string.select_time);
        mTimePicker.show();
    }
}
