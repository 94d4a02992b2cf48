package com.lorvilia.mobikul.fragment;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class TimeSetTextListener implements TimePickerDialog.OnTimeSetListener {
    final TimePickerOpenListener timeOpener;

    TimeSetTextListener(TimePickerOpenListener timeOpener) {
        this.timeOpener = timeOpener;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Hours 12 to 23 are PM and lose 12, e.g. 14:30 is written as "2:30 PM".
        String am_pm = (hourOfDay > 11) ? "PM" : "AM";
        int hour = hourOfDay > 11 ? hourOfDay - 12 : hourOfDay;
        timeOpener.timeField.setText(hour + ":" + minute + " " + am_pm);
        timeOpener.fragment.updatePrice();
    }
}
