/*
 * Handles a date picked in a DatePickerDialog by writing the year, month and day into the supplied
 * Calendar and showing that date in the target EditText as month/day/two-digit-year text.
 */
package com.lorvilia.mobikul.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

class AdvanceSearchDateFieldListener implements DatePickerDialog.OnDateSetListener {

    final AdvanceSearchActivity activity;
    final Calendar calendar;
    final EditText editTextToSet;

    AdvanceSearchDateFieldListener(AdvanceSearchActivity advanceSearchActivity, Calendar calendar, EditText editTextToSet) {
        activity = advanceSearchActivity;
        this.calendar = calendar;
        this.editTextToSet = editTextToSet;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The Calendar is changed in place, so any other holder of the same instance sees the new
        // date; its time-of-day fields are left as they were.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        String myFormat = "MM/dd/yy";
        // Locale.US keeps digits and slashes fixed whatever the device locale; monthOfYear 2 with
        // day 5 formats as 03/05/ plus the year's last two digits.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        editTextToSet.setText(sdf.format(calendar.getTime()));
    }
}
