/*
 * Writes a date picked in the dialog into the shared calendar and into the date field, then
 * recalculates the price.
 */
package com.lorvilia.mobikul.fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

 class DateSetRefreshListener implements DatePickerDialog.OnDateSetListener {
    final ProductPageFragment fragment;
    final Calendar calendar;
    final EditText dateField;

    DateSetRefreshListener(ProductPageFragment fragment, Calendar calendar, EditText dateField) {
        this.fragment = fragment;
        this.calendar = calendar;
        this.dateField = dateField;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        // The parameters are year, zero-based month and day; storing them lets pickers opened from
        // this calendar start at the picked date.
        calendar.set(Calendar.YEAR, i);
        calendar.set(Calendar.MONTH, i2);
        calendar.set(Calendar.DAY_OF_MONTH, i3);
        String myFormat = "MM/dd/yy";
        // Locale.US gives plain digits, so month index 0 and day 9 show as 01/09 followed by the
        // two-digit year.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        dateField.setText(sdf.format(calendar.getTime()));
        fragment.updatePrice();
    }

}
