package com.lorvilia.mobikul.helper;

import android.view.View;

import b.g.h.A;

/**
 * Passed to the fade-out in ViewAnimations.
 */
final class HideOnEndListener implements A {
    // Hides the view and restores its alpha.
    @Override
    public void b(View view) {
        view.setVisibility(View.GONE);
        // Set back to 1 after fading to 0, so showing the view again does not leave it
        // transparent.
        view.setAlpha(1.0f);
        view.setDrawingCacheEnabled(false);
    }

    @Override
    public void c(View view) {
        // Turned off again by b.
        view.setDrawingCacheEnabled(true);
    }

    @Override
    public void a(View view) {
    }
}
