package com.lorvilia.mobikul.helper;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

/**
 * Passed to the fade-out in ViewAnimations.
 */
final class HideOnEndListener implements ViewPropertyAnimatorListener {
    // Hides the view and restores its alpha.
    @Override
    public void onAnimationEnd(View view) {
        view.setVisibility(View.GONE);
        // Set back to 1 after fading to 0, so showing the view again does not leave it
        // transparent.
        view.setAlpha(1.0f);
        view.setDrawingCacheEnabled(false);
    }

    @Override
    public void onAnimationStart(View view) {
        // Turned off again by onAnimationEnd.
        view.setDrawingCacheEnabled(true);
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
