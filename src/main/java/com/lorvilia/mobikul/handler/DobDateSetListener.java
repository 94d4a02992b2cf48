/*
 * Date-picker callback that stores the chosen day in the presenter's shared Calendar and shows it
 * in the sign-up form's date-of-birth field, formatted with the pattern given at construction.
 */
package com.lorvilia.mobikul.handler;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

class DobDateSetListener implements DatePickerDialog.OnDateSetListener {
    final SignUpPresenter controller;
    final String dateFormat;

    DobDateSetListener(SignUpPresenter controller, String dateFormat) {
        this.controller = controller;
        this.dateFormat = dateFormat;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        controller.calendar.set(Calendar.YEAR, year);
        // DatePicker reports the month zero-based, which is what Calendar.MONTH expects, so March
        // arrives as 2 and is stored unchanged.
        controller.calendar.set(Calendar.MONTH, month);
        controller.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // Locale.US keeps digits and month names in one fixed form whatever the device language
        // is.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
        controller.binding.getBinding().dobField.setText(sdf.format(controller.calendar.getTime()));
    }
}
