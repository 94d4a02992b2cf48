/*
 * Shows a short Toast through the application context; showToast is an instance method, so callers
 * first create a ToastHelper.
 */
package com.lorvilia.mobikul.helper;

import android.content.Context;
import android.widget.Toast;

/**
 * Class responsible for generating Toasts
 *
 * */
public class ToastHelper {
    public void showToast(Context context, String message) {
        Toast toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }
}
