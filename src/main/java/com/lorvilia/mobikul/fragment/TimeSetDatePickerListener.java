/*
 * Completes the time-first path of a date-time option by writing the picked time into the owner's
 * time field. When the date field is still empty, it then opens a date picker from the owner's
 * calendar and date-set listener.
 */
package com.lorvilia.mobikul.fragment;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

import com.lorvilia.mobikul.helper.AlertHelper;

class TimeSetDatePickerListener implements TimePickerDialog.OnTimeSetListener {
    final DateTimeFieldClickListener owner;

    TimeSetDatePickerListener(DateTimeFieldClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        owner.timeField.setText(AlertHelper.formatTime(hourOfDay, minute));
        if (owner.dateField.getText().toString().equals("")) {
            new DatePickerDialog(owner.fragment.getContext(), owner.dateSetListener, owner.calendar.get(Calendar.YEAR), owner.calendar.get(Calendar.MONTH), owner.calendar.get(Calendar.DAY_OF_MONTH)).show();
        }
        // The price is recalculated now, before any date is picked.
        owner.fragment.updatePrice();
    }
}
