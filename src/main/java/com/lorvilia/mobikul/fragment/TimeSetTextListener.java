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
        // Hours 12 to 23 are PM and hours 0 and 12 are written as 12, e.g. 14:30 is written as "2:30 PM".
        String am_pm = (hourOfDay > 11) ? "PM" : "AM";
        int hour = (hourOfDay % 12 == 0) ? 12 : hourOfDay % 12;
        timeOpener.timeField.setText(hour + ":" + (minute < 10 ? "0" : "") + minute + " " + am_pm);
        timeOpener.fragment.updatePrice();
    }
}
