/*
 * Handles the reply to the download-link request sent by OrderDownloadController.startDownload,
 * reading that controller's context, progress dialog and download id. The progress dialog is
 * closed first on every path. A code-3 reply resends the request. A successful reply stores the
 * file's URL, name and MIME type in the controller's static fields, then either queues the
 * download or asks for storage permission. An unsuccessful reply shows a warning dialog with the
 * server message. Network failures and empty bodies show a request-failed snackbar, and each
 * reply's auth key goes into the SessionHolder singleton, which the next request reads.
 */
package com.lorvilia.mobikul.handler;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.DownloadHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.customer.downloadable.DownloadProductResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DownloadResponseCallback implements Callback<DownloadProductResponse> {
    final OrderDownloadController presenter;

    DownloadResponseCallback(OrderDownloadController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<DownloadProductResponse> call, Throwable t) {
        t.printStackTrace();
        // Needs startDownload to have created the dialog, and the context must be an Activity for
        // the snackbar cast.
        presenter.progressDialog.dismiss();
        AlertHelper.makeSnackbar((Activity) presenter.context, presenter.context.getString(R.string.error_request_failed)).show();
    }

    @Override
    public void onResponse(Call<DownloadProductResponse> call, Response<DownloadProductResponse> response) {
        // The dialog is closed before any branch, so a code-3 retry runs with no progress dialog
        // shown.
        presenter.progressDialog.dismiss();
        if (response.body() == null) {
            AlertHelper.makeSnackbar((Activity) presenter.context, presenter.context.getString(R.string.error_request_failed)).show();
            return;
        }
        // Response code 3: repeat the request
        if (response.body().getResponseCode() == 3) {
            // Stores the returned auth key, then resends the same downloadId with it and reuses
            // this callback. Each code-3 reply triggers another request, with no count kept.
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            RetrofitClient.getMobikulRetrofit().create(ApiInterface.class)
                    .downloadProduct(SessionHolder.getInstance().getValue(),
                            "YOUR_API_USERNAME",
                            "YOUR_API_PASSWORD",
                            CustomerHelper.getCustomerToken(presenter.context),
                            presenter.downloadId)
                    .enqueue(DownloadResponseCallback.this);
        } else {
            // Every reply other than code 3, successful or not, replaces the stored auth key.
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            if (response.body().isSuccess()) {
                // These are written before the permission check, so the file details stay set
                // after this callback returns, whichever branch runs next.
                OrderDownloadController.downloadUrl = response.body().getUrl();
                OrderDownloadController.downloadFileName = response.body().getFileName();
                OrderDownloadController.downloadMimeType = response.body().getMimeType();
                // Without write permission, API 23 and above request it with code 2001 and queue
                // nothing here. Below API 23, nothing is requested and nothing is queued.
                if (androidx.core.content.ContextCompat.checkSelfPermission(presenter.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        ((Activity) presenter.context).requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2001);
                } else {
                    DownloadHelper.enqueueDownload(presenter.context, OrderDownloadController.downloadUrl, OrderDownloadController.downloadFileName, OrderDownloadController.downloadMimeType);
                }
            } else {
                SweetAlertDialog dialog = new SweetAlertDialog(presenter.context, SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText(presenter.context.getString(R.string.something_went_wrong));
                dialog.setContentText(response.body().getMessage());
                // The findViewById calls below come after show(), once the dialog's views have
                // been built.
                dialog.show();
                ((TextView) dialog.findViewById(R.id.content_text)).setMinLines(2);
                // The button height comes from a dimension resource and is cast to whole pixels.
                // The margins and padding are raw pixel values, not dp.
                LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, (int) presenter.context.getResources().getDimension(R.dimen.contextual_icon_dimens));
                btnParams.setMargins(15, 5, 15, 5);
                dialog.findViewById(R.id.confirm_button).setLayoutParams(btnParams);
                dialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
                dialog.findViewById(R.id.confirm_button).setBackground(presenter.context.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
            }
        }
    }
}
