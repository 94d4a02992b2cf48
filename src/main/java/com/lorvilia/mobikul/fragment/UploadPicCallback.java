/*
 * Handles the reply to a profile banner image upload. On success it saves the returned URL under
 * "customerBannerImage" in the "customerPreference" preferences and has the fragment reload the
 * banner. On failure or a rejected reply, it shows a toast or an error dialog, but only while the
 * fragment is still attached.
 */
package com.lorvilia.mobikul.fragment;

import android.content.SharedPreferences;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.model.customer.accountInfo.UploadPicResponseData;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the banner upload reply. The progress dialog is dismissed on every path, even when
 * fragment.isAdded() is false.
 */
class UploadPicCallback implements Callback<UploadPicResponseData> {
    final ProfileImageFragment fragment;

    UploadPicCallback(final ProfileImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<UploadPicResponseData> call, Throwable t) {
        fragment.progressDialog.dismiss();
        // The chosen image is cleared after a network failure, so another upload needs a new pick.
        fragment.imageUri = null;
        // The isAdded check guards getContext and getString, which need an attached fragment.
        if (fragment.isAdded()) {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.error_please_try_again), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(Call<UploadPicResponseData> call, Response<UploadPicResponseData> response) {
        fragment.progressDialog.dismiss();
        // Success needs an attached fragment, a non-null body and getSuccess true; anything else
        // goes to the error branch.
        if (fragment.isAdded() && response.body() != null && response.body().getSuccess()) {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.refreshing_banner_image), Toast.LENGTH_SHORT).show();
            SharedPreferences.Editor editor = CustomerHelper.getSharedPreferenceEditor(fragment.getContext(), "customerPreference");
            editor.putString("customerBannerImage", response.body().getUrl());
            // The URL is saved before loadBannerImage is called.
            editor.apply();
            fragment.loadBannerImage();
            fragment.imageUri = null;
        } else if (fragment.isAdded()) {
            // dialog type 1: error
            fragment.progressDialog = new SweetAlertDialog(fragment.getContext(), SweetAlertDialog.ERROR_TYPE);
            fragment.progressDialog.setTitleText(fragment.getString(R.string.some_error));
            // The server's message is shown when a body exists; otherwise the generic retry text
            // is used.
            fragment.progressDialog.setContentText(response.body() != null ? response.body().getMessage() : fragment.getString(R.string.error_please_try_again));
            fragment.progressDialog.show();
            ((TextView) fragment.progressDialog.findViewById(R.id.content_text)).setMinLines(2);
            fragment.imageUri = null;
        }
    }
}
