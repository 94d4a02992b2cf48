/*
 * A bottom sheet callback that forces the given behavior back to the expanded state whenever the
 * user starts dragging the sheet.
 */
package com.lorvilia.mobikul.activity

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetExpandCallback(private val behavior: BottomSheetBehavior<*>) :
    BottomSheetBehavior.BottomSheetCallback() {

    /**
     * Slide progress is ignored, so only state changes have any effect.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}

    // Dragging the sheet snaps it back to fully expanded
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
