/*
 * Handles the reply to a wishlist update request sent by WishlistHandler, reading that handler's
 * context, progress dialog, updateData and updateCallback. ErrorHelper.checkResponse gates every
 * reply. When it passes, code 3 stores the new auth key and resends the update. Any other code
 * closes the progress dialog, stores the key and shows a success or warning dialog with the server
 * message, and success also restarts WishlistActivty in a fresh task. Network failures show a
 * request-failed snackbar.
 */
package com.lorvilia.mobikul.handler;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.WishlistActivty;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.ErrorHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class WishlistUpdateCallback implements Callback<BaseModel> {
    final WishlistHandler owner;

    WishlistUpdateCallback(WishlistHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<BaseModel> call, Throwable t) {
        // Assumes the handler created its progress dialog before the request.
        owner.progressDialog.dismiss();
        t.printStackTrace();
        AlertHelper.makeSnackbar((WishlistActivty) owner.context, owner.context.getString(R.string.error_request_failed)).show();
    }

    @Override
    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
        // The body is read only after checkResponse returns true. The context must be an Activity
        // here and a WishlistActivty for the failure snackbar.
        if (ErrorHelper.checkResponse((Activity) owner.context, response, true)) {
            // Response code 3: repeat the request
            if (response.body().getResponseCode() == 3) {
                SessionHolder.getInstance().setValue(response.body().getAuthKey());
                // Resends the same updateData through owner.updateCallback, and the progress
                // dialog stays open across the retry.
                RetrofitClient.getMobikulRetrofit().create(ApiInterface.class)
                        .updateWishlist(SessionHolder.getInstance().getValue(),
                                "YOUR_API_USERNAME",
                                "YOUR_API_PASSWORD",
                                CustomerHelper.getCustomerToken(owner.context),
                                owner.updateData)
                        .enqueue(owner.updateCallback);
            } else {
                // Every reply other than code 3, successful or not, closes the dialog and stores
                // the auth key.
                owner.progressDialog.dismiss();
                SessionHolder.getInstance().setValue(response.body().getAuthKey());
                if (response.body().isSuccess()) {
                    SweetAlertDialog dialog = new SweetAlertDialog(owner.context, SweetAlertDialog.SUCCESS_TYPE);
                    dialog.setTitleText(" ");
                    dialog.setContentText(response.body().getMessage());
                    dialog.show();
                    ((TextView) dialog.findViewById(R.id.content_text)).setMinLines(2);
                    LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, (int) owner.context.getResources().getDimension(R.dimen.contextual_icon_dimens));
                    btnParams.setMargins(15, 5, 15, 5);
                    dialog.findViewById(R.id.confirm_button).setLayoutParams(btnParams);
                    dialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
                    dialog.findViewById(R.id.confirm_button).setBackground(owner.context.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
                    // NEW_TASK with CLEAR_TASK finishes the activities of the current task and
                    // starts WishlistActivty as the new root.
                    Intent intent = new Intent(owner.context, WishlistActivty.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    owner.context.startActivity(intent);
                } else {
                    // A failure shows the server message, and the styling lookups below follow
                    // show().
                    SweetAlertDialog dialog = new SweetAlertDialog(owner.context, SweetAlertDialog.WARNING_TYPE);
                    dialog.setTitleText(owner.context.getString(R.string.something_went_wrong));
                    dialog.setContentText(response.body().getMessage());
                    dialog.show();
                    ((TextView) dialog.findViewById(R.id.content_text)).setMinLines(2);
                    LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, (int) owner.context.getResources().getDimension(R.dimen.contextual_icon_dimens));
                    btnParams.setMargins(15, 5, 15, 5);
                    dialog.findViewById(R.id.confirm_button).setLayoutParams(btnParams);
                    dialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
                    dialog.findViewById(R.id.confirm_button).setBackground(owner.context.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
                }
            }
        } else {
            // On a rejected reply this is the only step taken here, and it is skipped when no
            // progress dialog was created.
            if (owner.progressDialog != null)
                owner.progressDialog.dismiss();
        }
    }
}
