/*
 * Writes the time from the picker opened after a date was chosen into that listener's time field,
 * formatted by AlertHelper.formatTime, and recalculates the price.
 */
package com.lorvilia.mobikul.fragment;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.lorvilia.mobikul.helper.AlertHelper;

class TimeSetDateChainListener implements TimePickerDialog.OnTimeSetListener {
    final DateSetTimeChainListener dateSetter;

    TimeSetDateChainListener(DateSetTimeChainListener dateSetter) {
        this.dateSetter = dateSetter;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        dateSetter.timeField.setText(AlertHelper.formatTime(hourOfDay, minute));
        dateSetter.fragment.updatePrice();
    }
}
