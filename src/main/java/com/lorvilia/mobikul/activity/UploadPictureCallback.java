/*
 * Handles the result of a picture upload for CustomerDashboardActivity, reading and writing that
 * activity's alertDialog and imageUri fields directly. Both outcomes first dismiss the progress
 * dialog and clear imageUri. On success the returned URL is saved as customerBannerImage in
 * customerPreference and the activity reloads its banner. A failed call or an empty body shows a
 * retry toast, and a body that reports failure replaces alertDialog with an error dialog showing
 * the server message.
 */
package com.lorvilia.mobikul.activity;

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

class UploadPictureCallback implements Callback<UploadPicResponseData> {

    final CustomerDashboardActivity activity;

    UploadPictureCallback(CustomerDashboardActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onFailure(Call<UploadPicResponseData> call, Throwable t) {
        activity.alertDialog.dismiss();
        // imageUri is cleared on both paths, so the picked image is not kept after any upload
        // attempt.
        activity.imageUri = null;
        Toast.makeText(activity, activity.getString(R.string.error_please_try_again), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<UploadPicResponseData> call, Response<UploadPicResponseData> response) {
        activity.alertDialog.dismiss();
        activity.imageUri = null;
        if (response.body() == null) {
            Toast.makeText(activity, activity.getString(R.string.error_please_try_again), Toast.LENGTH_SHORT).show();
            return;
        }
        if (response.body().isSuccess()) {
            Toast.makeText(activity, activity.getString(R.string.refreshing_banner_image), Toast.LENGTH_SHORT).show();
            SharedPreferences.Editor preferencesEditor = CustomerHelper.getPreferencesEditor(activity, "customerPreference");
            preferencesEditor.putString("customerBannerImage", response.body().getUrl());
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a read made right after this already sees the new URL.
            preferencesEditor.apply();
            activity.loadBannerImage();
        } else {
            // The dismissed progress dialog is replaced, so alertDialog now refers to this error
            // dialog.
            activity.alertDialog = new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE);
            activity.alertDialog.setTitleText(activity.getString(R.string.some_error));
            activity.alertDialog.setContentText(response.body().getMessage());
            activity.alertDialog.show();
            ((TextView) activity.alertDialog.findViewById(R.id.content_text)).setMinLines(2);
        }
    }
}
