/*
 * Builds styled Snackbars attached to the activity's content view. makeSnackbar passes color 0,
 * which selects the snackbar_background resource. Each bar gets white text, bottom-centered
 * gravity and a red Undo action with no listener. It is returned without being shown, so callers
 * must call show().
 */
package com.lorvilia.mobikul.helper;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.lorvilia.mobikul.R;

/**
 * Class responsible for generating Snackbars throughout the App
 *
 * */
public class SnackbarHelper {
    public static Snackbar makeSnackbar(Activity activity, String messageToDisplay) {
        return makeSnackbarWithColor(activity, messageToDisplay, 0);
    }

    public static Snackbar makeSnackbarWithColor(Activity activity, String messageToDisplay, int colorResourceId) {
        // 0 is free to mean "use the default" because no valid resource id is 0. Any other value
        // must be a color resource id, not a raw ARGB color.
        final int snackColorId = colorResourceId == 0 ? R.color.snackbar_background : colorResourceId;

        // LENGTH_LONG keeps the bar visible longer than LENGTH_SHORT does.
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), messageToDisplay, Snackbar.LENGTH_LONG);

        ViewGroup layout = (ViewGroup) snackbar.getView();
        layout.setBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(), snackColorId));

        // The message view is looked up by the Material library's snackbar_text id so its color
        // can be set.
        TextView snackbarText = layout.findViewById(R.id.snackbar_text);
        snackbarText.setTextColor(Color.WHITE);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout.getLayoutParams();

        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        layout.setLayoutParams(params);

        // Customize the "Undo" button
        snackbar.setAction("Undo", null);
        snackbar.setActionTextColor(Color.RED);
        return snackbar;
    }
}
