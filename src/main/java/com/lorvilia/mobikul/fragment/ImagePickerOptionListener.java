/*
 * Handles a tap in ProfileImageFragment's image-source dialog by comparing the tapped label with
 * localized strings. The gallery choice opens an image picker and the camera choice opens a
 * capture intent, and each first checks its permissions. Request code 1 belongs to the gallery
 * path and 2 to the camera path, whether the call launches the activity or asks for permission.
 * Cancel closes the dialog.
 */
package com.lorvilia.mobikul.fragment;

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

class ImagePickerOptionListener implements DialogInterface.OnClickListener {
    final ProfileImageFragment fragment;
    /**
     * Labels in the order the dialog shows them; the item index passed to onClick indexes this
     * array, so both must list the same entries.
     */
    final CharSequence[] options;

    ImagePickerOptionListener(ProfileImageFragment fragment, CharSequence[] options) {
        this.fragment = fragment;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        // Matching is by displayed text, so the labels must be built from these same string
        // resources.
        if (options[item].equals(fragment.getString(R.string.choose_from_library))) {
            // Picking from the gallery needs read permission. Without it, requestPermissions is
            // called with code 1 on API 23 and above; below 23 the choice does nothing.
            if (ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            /*intent*/
                Intent pickPhoto = new Intent (Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                //Can separately detect image or video
                pickPhoto.setType("image/*");
                /*start activity*/
                fragment.startActivityForResult(Intent.createChooser(pickPhoto, fragment.getString(R.string.select_file)), 1);
            } else {
                // Runtime permission requests exist only from API 23.
                if (Build.VERSION.SDK_INT >= 23) {
                /*request permission*/
                    String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
                    // This call only asks for permission; no picker is launched here.
                    fragment.requestPermissions(permissions, 1);
                }
            }
        } else if (options[item].equals(fragment.getString(R.string.camera_pick))) {
            if (ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            /*intent*/
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes the photo to this URI. When it is null the capture is
                // abandoned with a toast instead of starting without an output location.
                Uri outputUri = fragment.createImageUri();
                if (outputUri == null) {
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.error_please_try_again), Toast.LENGTH_SHORT).show();
                    return;
                }
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
                fragment.startActivityForResult(cameraIntent, 2);
            } else {
                if (Build.VERSION.SDK_INT >= 23) {
                /*request permission*/
                    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    // Both permissions are requested together, even if one of them is already
                    // granted.
                    fragment.requestPermissions(permissions, 2);
                }
            }
        } else if (options[item].equals(fragment.getString(R.string.cancel))) {
            // A label that matches none of the three strings has no branch and does nothing.
            dialog.dismiss();
        }
    }
}
