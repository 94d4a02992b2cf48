/*
 * Turns a tapped row of the image source dialog into a gallery pick, a camera capture or a
 * dismissal. Rows are matched by their shown text against string resources, so options must hold
 * exactly those strings, and a row matching none of them does nothing. Each source checks its
 * permissions first and launches with request code 1 or 2 when they are granted. Otherwise it asks
 * for them with that same code.
 */
package com.lorvilia.mobikul.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.lorvilia.mobikul.R;

/**
 * Acts on the option picked in the dashboard's image source dialog: the gallery (request 1) or
 * the camera (request 2), asking for the permissions first, or cancel. The nav header's
 * counterpart is fragment/ImagePickerOptionListener.
 */
class ImagePickerDialogListener implements DialogInterface.OnClickListener {
    final CustomerDashboardActivity activity;
    final CharSequence[] options;

    ImagePickerDialogListener(CustomerDashboardActivity activity, CharSequence[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        // The comparison uses the localized string, so the labels and these lookups must come from
        // the same resources.
        if (options[item].equals(activity.getString(R.string.choose_from_library))) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pickPhoto.setType("image/*");
                activity.startActivityForResult(Intent.createChooser(pickPhoto, activity.getString(R.string.select_file)), 1);
            } else if (Build.VERSION.SDK_INT >= 23) {
                // Runtime permission requests exist only from API 23. Below that, a missing
                // permission leaves the tap without any effect.
                activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        } else if (options[item].equals(activity.getString(R.string.camera_pick))) {
            // The camera path needs both permissions. If either one is missing, both are requested
            // together at once.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri outputUri = activity.createImageUri();
                // A null URI from createImageUri shows a retry toast and the camera is not
                // started.
                if (outputUri == null) {
                    Toast.makeText(activity, activity.getString(R.string.error_please_try_again), Toast.LENGTH_SHORT).show();
                    return;
                }
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
                activity.startActivityForResult(cameraIntent, 2);
            } else if (Build.VERSION.SDK_INT >= 23) {
                activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 2);
            }
        } else if (options[item].equals(activity.getString(R.string.cancel))) {
            dialog.dismiss();
        }
    }
}
