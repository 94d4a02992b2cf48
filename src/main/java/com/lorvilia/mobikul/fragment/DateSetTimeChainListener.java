/*
 * Stores a picked date in the calendar and date field as DateSetRefreshListener does. When the
 * paired time field is still empty, it also opens a time picker at the current hour and minute,
 * whose TimeSetDateChainListener fills that field. The price is recalculated right away, and again
 * once a time is set.
 */
package com.lorvilia.mobikul.fragment;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import com.lorvilia.mobikul.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

// if no time set yet, time picker is shown for the time field
class DateSetTimeChainListener implements DatePickerDialog.OnDateSetListener {
    final ProductPageFragment fragment;
    final Calendar calendar;
    final EditText dateField;
    final EditText timeField;

    DateSetTimeChainListener(ProductPageFragment fragment, Calendar calendar, EditText dateField, EditText timeField) {
        this.fragment = fragment;
        this.calendar = calendar;
        this.dateField = dateField;
        this.timeField = timeField;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        calendar.set(Calendar.YEAR, i);
        calendar.set(Calendar.MONTH, i2);
        calendar.set(Calendar.DAY_OF_MONTH, i3);
        String myFormat = "MM/dd/yy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        dateField.setText(sdf.format(calendar.getTime()));
        // Only an empty time field opens the picker, so changing the date of a complete date-time
        // does not ask for the time again.
        if (timeField.getText().toString().equals("")) {
            Calendar c = Calendar.getInstance();
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);
            // The false argument shows a 12-hour clock.
            TimePickerDialog mTimePicker = new TimePickerDialog(fragment.getContext(),
                    new TimeSetDateChainListener(this), hour, minute, false);
            mTimePicker.setTitle(R.string.select_time);
            mTimePicker.show();
        }
        fragment.updatePrice();
    }
}
