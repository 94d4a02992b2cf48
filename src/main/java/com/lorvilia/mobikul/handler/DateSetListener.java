/*
 * Writes the date picked in AccountInfoController's dialog into the activity's date-of-birth
 * field, formatted with the pattern the caller passed.
 */
package com.lorvilia.mobikul.handler;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

class DateSetListener implements DatePickerDialog.OnDateSetListener {
    final AccountInfoController owner;
    final Calendar calendar;
    final String dateFormat;

    DateSetListener(AccountInfoController accountInfoController, Calendar calendar, String str) {
        this.owner = accountInfoController;
        this.calendar = calendar;
        this.dateFormat = str;

    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based like Calendar.MONTH, so it is set without adjustment. The time
        // of day stays as it was when the picker opened.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // Locale.US gives a fixed output whatever the device language, so the pattern MM/dd/yyyy
        // turns 14 May 1990 into 05/14/1990.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
        this.owner.activity.binding.dobEdit.setText(sdf.format(calendar.getTime()));

    }
}
