/*
 * Closes the host sheet on click without notifying its action listener.
 */
package com.lorvilia.mobikul.activity

import android.view.View

internal class DismissClickListener(private val host: TimePickerBottomSheet) : View.OnClickListener {

    override fun onClick(v: View?) {
        host.dismiss()
    }
}
