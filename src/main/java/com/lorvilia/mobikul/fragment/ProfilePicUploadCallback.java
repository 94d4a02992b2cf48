/*
 * Ends a profile picture upload started by ProfileImageFragment by reading and replacing that
 * fragment's progressDialog and imageUri fields. On success the returned image URL is saved in the
 * customer preferences, a toast is shown and loadProfileImage is called. An unsuccessful reply
 * shows an error dialog with the server's message or a generic one.
 */
package com.lorvilia.mobikul.fragment;

import android.content.SharedPreferences;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.model.customer.accountInfo.UploadPicResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Ends a profile picture upload and always closes the progress dialog. onFailure always clears
 * imageUri; onResponse clears it only when fragment.isAdded() is true.
 */
class ProfilePicUploadCallback implements Callback<UploadPicResponseData> {
    final ProfileImageFragment fragment;

    ProfilePicUploadCallback(ProfileImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<UploadPicResponseData> call, Throwable t) {
        // Dismissed before the isAdded check so the dialog closes even after the fragment has left
        // its activity.
        fragment.progressDialog.dismiss();
        fragment.imageUri = null;
        if (fragment.isAdded()) {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.error_please_try_again), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(Call<UploadPicResponseData> call, Response<UploadPicResponseData> response) {
        fragment.progressDialog.dismiss();
        // getSuccess must be true; a body with success false goes to the error branch and shows
        // its message.
        if (fragment.isAdded() && response.body() != null && response.body().getSuccess()) {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.refreshing_profile_image), Toast.LENGTH_SHORT).show();
            SharedPreferences.Editor editor = CustomerHelper.getPreferenceEditor(fragment.getContext(), "customerPreference");
            editor.putString("customerProfileImage", response.body().getUrl());
            // apply writes to disk in the background, but the in-memory preferences change at
            // once, so loadProfileImage, called next, sees the new URL in any read.
            editor.apply();
            fragment.loadProfileImage();
            fragment.imageUri = null;
        } else if (fragment.isAdded()) {
            // The progressDialog field now holds the error dialog, so code that later dismisses
            // progressDialog closes this one.
            fragment.progressDialog = new SweetAlertDialog(fragment.getContext(), SweetAlertDialog.ERROR_TYPE);
            fragment.progressDialog.setTitleText(fragment.getString(R.string.some_error));
            fragment.progressDialog.setContentText(response.body() != null ? response.body().getMessage() : fragment.getString(R.string.error_please_try_again));
            // The content text is looked up after show, once the dialog's layout exists, and is
            // given at least two lines.
            fragment.progressDialog.show();
            ((TextView) fragment.progressDialog.findViewById(R.id.content_text)).setMinLines(2);
            fragment.imageUri = null;
        }
    }
}
