/*
 * Shows and hides views with two effects: a circular reveal centred on the right edge, for
 * Lollipop and later, and an alpha fade. The reveal makes the view visible before animating; the
 * circular hide leaves visibility to the caller's listener. Fades run 150 ms and circular effects
 * 250 ms.
 */
package com.lorvilia.mobikul.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

public class ViewAnimations {
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static void revealCircular(View v, int duration) {
        int cx = v.getWidth();
        int cy = v.getHeight() / 2;

        int dx = cx;
        int dy = cy;

        // The radius reaches the far left corners from the right-edge centre: a 300x100 view gives
        // cx 300, cy 50 and about 304.1.
        float finalRadius = (float) Math.hypot(dx, dy);

        Animator anim = ViewAnimationUtils.createCircularReveal(v, cx, cy, 0, finalRadius);

        // Zero or negative durations fall back to 250 ms.
        if (duration > 0) {
            anim.setDuration(duration);
        } else {
            anim.setDuration(250);

        }

        v.setVisibility(View.VISIBLE);
        anim.start();
    }

    public static void fadeIn(View v) {
        fadeInDuration(v, 150);
    }

    public static void fadeOut(View v) {
        fadeOutDuration(v, 150);
    }

    private static void fadeInDuration(View v, int duration) {
        v.setVisibility(View.VISIBLE);
        // Alpha is reset to 0 so the fade always starts from transparent, even during a fade-out.
        v.setAlpha(0);
        ViewPropertyAnimatorCompat viewPropertyAnimator = ViewCompat.animate(v);
        viewPropertyAnimator.alpha(1.0f);
        viewPropertyAnimator.setDuration(duration);
        // Clears any HideOnEndListener left by an earlier fadeOut, which would otherwise hide the
        // view when this fade ends.
        viewPropertyAnimator.setListener((ViewPropertyAnimatorListener) null);
    }

    private static void fadeOutDuration(View v, int duration) {
        ViewPropertyAnimatorCompat viewPropertyAnimator = ViewCompat.animate(v);
        viewPropertyAnimator.alpha(0.0f);
        viewPropertyAnimator.setDuration(duration);
        // The listener sets the view to GONE and restores alpha to 1 when the fade ends.
        viewPropertyAnimator.setListener(new HideOnEndListener());
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void revealView(View v) {

        ViewAnimations.revealCircular(v, 250);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void hideView(View v, AnimatorListenerAdapter animatorListener) {
        ViewAnimations.hideViewDuration(v, 250, animatorListener);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static void hideViewDuration(View v, int duration, AnimatorListenerAdapter animatorListener) {

        int cx = v.getWidth();
        int cy = v.getHeight() / 2;

        float initialRadius = (float) Math.hypot(cx, cy);

        // Shrinks from the same covering radius to 0; visibility is not changed, so the caller's
        // listener must hide the view if needed.
        Animator anim = ViewAnimationUtils.createCircularReveal(v, cx, cy, initialRadius, 0);
        anim.addListener(animatorListener);

        if (duration > 0) {
            anim.setDuration(duration);
        } else {
            anim.setDuration(250);
        }

        anim.start();
    }
}
