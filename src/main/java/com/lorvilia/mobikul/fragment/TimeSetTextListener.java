/*
 * Writes the time picked in a TimePickerOpenListener's dialog into that listener's time field,
 * formatted by AlertHelper.formatTime, then recalculates the product price.
 */
package com.lorvilia.mobikul.fragment;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.lorvilia.mobikul.helper.AlertHelper;

class TimeSetTextListener implements TimePickerDialog.OnTimeSetListener {
    final TimePickerOpenListener timeOpener;

    TimeSetTextListener(TimePickerOpenListener timeOpener) {
        this.timeOpener = timeOpener;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        timeOpener.timeField.setText(AlertHelper.formatTime(hourOfDay, minute));
        timeOpener.fragment.updatePrice();
    }
}
