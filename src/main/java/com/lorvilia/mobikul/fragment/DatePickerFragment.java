/*
 * Shows a date picker dialog that starts on a year-month-day date read from the arguments, or on
 * today when that text can't be parsed. It passes the chosen date and the caller's integer dobType
 * to a listener. newInstance stores that listener in a static field, so the most recent
 * newInstance call decides which listener every instance reports to.
 */
package com.lorvilia.mobikul.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    /**
     * Static and not kept in the arguments, so a fragment the system recreates without newInstance
     * uses whatever listener was stored last.
     */
    private static DateSetListener dateSetListener;

    public static DatePickerFragment newInstance(DateSetListener dateSetListener1, String dobValue, int dobType) {
        dateSetListener = dateSetListener1;
        Bundle args = new Bundle();
        DatePickerFragment fragment = new DatePickerFragment();
        args.putString("dobValue", dobValue);
        args.putInt("dobType", dobType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar c = Calendar.getInstance();
        try {
            // Only the text before the first space is read, so "1990-05-17 00:00" gives 1990, 05
            // and 17. A null, short or non-numeric value throws and is handled by the catch.
            String[] dob = getArguments().getString("dobValue").split(" ");
            String[] date = dob[0].split("-");
            // DatePickerDialog months are zero-based, hence the minus one: 05 becomes index 4.
            return new DatePickerDialog(getActivity(), this, Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]));
        } catch (Exception e) {
            // Use the current date as the default date in the picker
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            return new DatePickerDialog(getActivity(), this, year, month, day);
        }
    }

    /**
     * The month comes from the dialog zero-based and is passed on unchanged.
     */
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Do something with the date chosen by the user
        dateSetListener.onDateSelected(year, month, day, getArguments().getInt("dobType"));
    }

    public interface DateSetListener {
        void onDateSelected(int year, int month, int day, int dobType);
    }
}
