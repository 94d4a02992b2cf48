/*
 * Opens a new DatePickerDialog on each click, preset to the date the given Calendar holds and
 * reporting the user's choice to the given OnDateSetListener.
 */
package com.lorvilia.mobikul.activity;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class DatePickerOpenClickListener implements View.OnClickListener {

    final AdvanceSearchActivity activity;
    final DatePickerDialog.OnDateSetListener date;
    final Calendar myCalendar;

    DatePickerOpenClickListener(AdvanceSearchActivity advanceSearchActivity, DatePickerDialog.OnDateSetListener onDateSetListener, Calendar calendar) {
        activity = advanceSearchActivity;
        date = onDateSetListener;
        myCalendar = calendar;
    }

    @Override
    public void onClick(View v) {
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so the values are passed
        // unchanged; if the listener updates this same Calendar, the next dialog opens on the last
        // pick.
        new DatePickerDialog(activity, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
