/*
 * Opens a date picker on click, starting at the year, month and day held in the given calendar and
 * reporting the choice to the given date-set listener.
 */
package com.lorvilia.mobikul.fragment;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class DatePickerOpenClickListener implements View.OnClickListener {
    final ProductPageFragment fragment;
    final DatePickerDialog.OnDateSetListener dateSetListener;
    final Calendar calendar;

    DatePickerOpenClickListener(ProductPageFragment fragment, DatePickerDialog.OnDateSetListener dateSetListener, Calendar calendar) {
        this.fragment = fragment;
        this.dateSetListener = dateSetListener;
        this.calendar = calendar;
    }

    @Override
    public void onClick(View view) {
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so it is passed on unchanged.
        new DatePickerDialog(fragment.getContext(), dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
