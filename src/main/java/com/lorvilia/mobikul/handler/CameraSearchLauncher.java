/*
 * Opens the camera search screen in one of two modes, passed as the selectedModel extra, then
 * dismisses the hosting dialog fragment. The context must be an AppCompatActivity, and that
 * activity, not the dialog, receives the result.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.content.Intent;

import com.lorvilia.mobikul.activity.CameraSearchActivity;

public class CameraSearchLauncher {

    // Private Data Members
    private final androidx.fragment.app.DialogFragment host;
    private Context context;

    public CameraSearchLauncher(Context context, androidx.fragment.app.DialogFragment host) {
        this.context = context;
        this.host = host;
    }

    public void openProductDetection() {
        Intent intent = new Intent(context, CameraSearchActivity.class);
        intent.putExtra("selectedModel", "Product Detection");

        androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) context;
        // Both modes use request code 1042, so the activity's result handler gets the same code
        // whichever mode was chosen.
        activity.startActivityForResult(intent, 1042);
        host.dismiss();
    }

    public void openTextDetection() {
        Intent intent = new Intent(context, CameraSearchActivity.class);
        intent.putExtra("selectedModel", "Text Detection");

        androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) context;
        activity.startActivityForResult(intent, 1042);
        host.dismiss();
    }
}
