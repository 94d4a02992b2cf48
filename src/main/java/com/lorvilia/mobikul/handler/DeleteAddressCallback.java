/*
 * Handles the server's reply to an address deletion. A missing body is treated as a failure, which
 * only dismisses the progress dialog. Response code 3 stores the returned auth key and resends the
 * same request with this same callback, keeping the progress dialog up. Any other code stores the
 * key, closes the progress dialog and shows either a success dialog, whose button hands off to
 * DeleteAddressConfirmListener, or an error dialog with the server message. All dialog state is
 * read and written through the owning AddressManager.
 */
package com.lorvilia.mobikul.handler;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.BaseModel;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DeleteAddressCallback implements Callback<BaseModel> {
    final AddressManager owner;

    DeleteAddressCallback(AddressManager owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<BaseModel> call, Throwable t) {
        // Only the progress dialog is closed; no message is shown to the user.
        owner.dialog.dismiss();
    }

    //onResponse delete callback
    @Override
    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
        if (response.body() == null) {
            // An empty body, for example on an HTTP 500, is routed to onFailure with the status
            // code in the exception text.
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        // Response code 3: send the delete request again with the current session value
        if (response.body().getResponseCode() == 3) {
            // The new key is stored first so the resend picks it up from SessionHolder.
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            call = RetrofitClient.getMobikulRetrofit().create(ApiInterface.class)
                    .deleteAddress(SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD",
                            owner.addressId);
            // Resent with the shared callback, so a further code 3 resends again while the
            // progress dialog stays up.
            call.enqueue(owner.deleteCallback);
        } else {
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            // The progress dialog is closed before the dialog field is reused for the result.
            owner.dialog.dismiss();
            if (response.body().isSuccess()) {
                // Not cancelable, so the confirm button is the only way out, and that button is
                // what notifies the listener.
                owner.dialog = new SweetAlertDialog(owner.context, SweetAlertDialog.SUCCESS_TYPE);
                owner.dialog.setTitleText(owner.context.getString(R.string.message_deleted));
                owner.dialog.setContentText(response.body().getMessage());
                owner.dialog.setCancelable(false);
                owner.dialog.show();
                ((TextView) owner.dialog.findViewById(R.id.content_text)).setMinLines(2);
                LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        (int) owner.context.getResources().getDimension(R.dimen.contextual_icon_dimens));
                btnParams.setMargins(15, 5, 15, 5); // left, top, right, bottom
                owner.dialog.findViewById(R.id.confirm_button).setLayoutParams(btnParams);
                owner.dialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
                owner.dialog.findViewById(R.id.confirm_button).setBackground(owner.context.getResources()
                        .getDrawable(R.drawable.btn_custom_style_small_radius));
                // Only this success path leads to onAddressDeleted.
                owner.dialog.setConfirmClickListener(new DeleteAddressConfirmListener(this));
            } else {
                // Kept in a local, so owner.dialog still refers to the already-dismissed progress
                // dialog.
                SweetAlertDialog sDialog = new SweetAlertDialog(owner.context, SweetAlertDialog.ERROR_TYPE);
                sDialog.setTitleText(owner.context.getString(R.string.some_error));
                sDialog.setContentText(response.body().getMessage());
                sDialog.show();
                LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        (int) owner.context.getResources().getDimension(R.dimen.contextual_icon_dimens));
                btnParams.setMargins(15, 5, 15, 5); // left, top, right, bottom
                sDialog.findViewById(R.id.confirm_button).setLayoutParams(btnParams);
                sDialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
                sDialog.findViewById(R.id.confirm_button).setBackground(owner.context.getResources()
                        .getDrawable(R.drawable.btn_custom_style_small_radius));
                ((TextView) sDialog.findViewById(R.id.content_text)).setMinLines(2);
            }
        }
    }
}
