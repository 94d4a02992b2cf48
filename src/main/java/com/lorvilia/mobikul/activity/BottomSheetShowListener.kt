/*
 * When the dialog shows, finds its sheet view, expands it, and sets its peek height to the full
 * display height. It then installs a callback that re-expands the sheet whenever the user drags
 * it.
 */
package com.lorvilia.mobikul.activity

import android.content.DialogInterface
import android.content.res.Resources
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorvilia.mobikul.R

internal object BottomSheetShowListener : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        // The cast throws unless this listener is attached to a BottomSheetDialog.
        val dialog = dialogInterface as BottomSheetDialog
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from<View>(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Display height comes from system metrics, not the dialog's own window.
        BottomSheetBehavior.from(bottomSheet).peekHeight = Resources.getSystem().displayMetrics.heightPixels
        behavior.setBottomSheetCallback(BottomSheetExpandCallback(behavior))
    }
}
