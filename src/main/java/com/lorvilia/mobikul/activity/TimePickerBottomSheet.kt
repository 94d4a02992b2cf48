/*
 * Builds the sheet's picker and two buttons in code and keeps selectedTime in step with the picker
 * as zero-padded 24-hour text.
 */
package com.lorvilia.mobikul.activity

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TimePicker
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorvilia.mobikul.R
import java.util.Locale

/**
 * A bottom sheet with a time picker. Its set button hands the chosen time ("HH:mm") to
 * actionListener; its cancel button only closes the sheet.
 */
class TimePickerBottomSheet : BottomSheetDialogFragment() {

    interface ActionListener {
        fun onDialogClicked(selectedTime: String)
    }

    var actionListener: ActionListener? = null
    /**
     * Stays empty until onCreateView runs.
     */
    var selectedTime: String = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetShowListener)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val picker = TimePicker(context)
        // Seeding from the picker means pressing set without touching it still yields the time
        // shown.
        selectedTime = format(picker.hour, picker.minute)
        // Every change overwrites selectedTime, so the value always reflects the latest position
        // of the picker.
        picker.setOnTimeChangedListener { _, hour, minute -> selectedTime = format(hour, minute) }
        val cancel = Button(context)
        cancel.setText(R.string.cancel)
        cancel.setOnClickListener(DismissClickListener(this))
        val set = Button(context)
        set.setText(R.string.ok)
        set.setOnClickListener(ActionClickListener(this))
        val buttons = LinearLayout(context)
        buttons.addView(cancel)
        buttons.addView(set)
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.addView(picker)
        root.addView(buttons)
        return root
    }

    /**
     * Locale.US keeps the digits ASCII whatever the device locale. For example, hour 7 and minute
     * 5 give "07:05", and hour 23 and minute 0 give "23:00".
     */
    private fun format(hour: Int, minute: Int) = String.format(Locale.US, "%02d:%02d", hour, minute)
}
