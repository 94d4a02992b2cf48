/*
 * On click, passes the host's selected time to its action listener, then dismisses the host.
 */
package com.lorvilia.mobikul.activity

import android.view.View

internal class ActionClickListener(private val host: TimePickerBottomSheet) : View.OnClickListener {

    override fun onClick(button: View?) {
        // Throws if actionListener was never set.
        host.actionListener!!.onDialogClicked(host.selectedTime)
        host.dismiss()
    }
}
