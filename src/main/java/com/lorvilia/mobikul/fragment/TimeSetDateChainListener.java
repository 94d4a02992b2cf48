package com.lorvilia.mobikul.fragment;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

/**
 * Writes the time picked after a date into the date listener's time field, then reprices.
 */
class TimeSetDateChainListener implements TimePickerDialog.OnTimeSetListener {
    final DateSetTimeChainListener dateSetter;

    TimeSetDateChainListener(DateSetTimeChainListener dateSetter) {
        this.dateSetter = dateSetter;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        String am_pm = (hourOfDay > 11) ? "PM" : "AM";
        int hour = hourOfDay % 12 == 0 ? 12 : hourOfDay % 12;
        dateSetter.timeField.setText(hour + ":" + (minute < 10 ? "0" : "") + minute + " " + am_pm);
        dateSetter.fragment.updatePrice();
    }
}
