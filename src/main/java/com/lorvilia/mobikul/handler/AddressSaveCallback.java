/*
 * Processes the server's answer to an address save sent by AddressSaveHandler, reading the
 * handler's context, addressJson and progressDialog. An empty body goes to onFailure, and code 3
 * stores the new auth key and resends the same address JSON with the same callback. Otherwise the
 * auth key is stored and the progress dialog closed. A successful save shows a non-cancelable
 * success dialog whose confirm button closes it and finishes NewAddressActivity through
 * DismissAndFinishListener, while a failed save shows an error dialog and leaves the form open.
 */
package com.lorvilia.mobikul.handler;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.NewAddressActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.ErrorHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.BaseModel;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AddressSaveCallback implements Callback<BaseModel> {
    final AddressSaveHandler owner;

    AddressSaveCallback(AddressSaveHandler addressSaveHandler) {
        this.owner = addressSaveHandler;
    }

    @Override
    public void onFailure(Call<BaseModel> call, Throwable th) {
        this.owner.progressDialog.dismiss();
        // The handler's context must be a NewAddressActivity, which is passed to ErrorHelper to
        // report the error.
        ErrorHelper.handleError(th, (NewAddressActivity) this.owner.context);

    }

    @Override
    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
        SweetAlertDialog confirmDialog;
        if (response.body() == null) {
            // Status code and reason are combined, for example "HTTP 404 Not Found", before being
            // handled as a failure.
            onFailure(call, new Exception("HTTP " + response.code() + " " + response.message()));
            return;
        }
        // Response code 3: the request is sent again
        if (response.body().getResponseCode() == 3) {
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            // The billing address id is read again from the activity, so the resend targets the
            // same address as the first attempt.
            RetrofitClient.getMobikulRetrofit().create(ApiInterface.class).saveAddress(SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", CustomerHelper.getStoreId(this.owner.context), CustomerHelper.getCustomerId(this.owner.context), ((NewAddressActivity) this.owner.context).getBillingAddressId(), this.owner.addressJson).enqueue(this.owner.saveCallback);
            return;
        }
        SessionHolder.getInstance().setValue(response.body().getAuthKey());
        this.owner.progressDialog.dismiss();
        if (response.body().isSuccess()) {
            // The success dialog replaces the progress dialog in the handler's field, so
            // DismissAndFinishListener dismisses this dialog rather than the progress dialog
            // already closed above.
            this.owner.progressDialog = confirmDialog = new SweetAlertDialog(this.owner.context, SweetAlertDialog.SUCCESS_TYPE);
            confirmDialog.setTitleText(this.owner.context.getString(R.string.message_address_saved));
            confirmDialog.setContentText(response.body().getMessage());
            // Not cancelable, so the confirm button is the only way out, and it always finishes
            // the activity.
            this.owner.progressDialog.setCancelable(false);
            this.owner.progressDialog.show();
            ((TextView) this.owner.progressDialog.findViewById(R.id.content_text)).setMinLines(2);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, (int) this.owner.context.getResources().getDimension(R.dimen.contextual_icon_dimens));
            params.setMargins(15, 5, 15, 5);
            this.owner.progressDialog.findViewById(R.id.confirm_button).setLayoutParams(params);
            this.owner.progressDialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
            this.owner.progressDialog.findViewById(R.id.confirm_button).setBackground(this.owner.context.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
            // The return stops the error dialog below from appearing as well.
            this.owner.progressDialog.setConfirmClickListener(new DismissAndFinishListener(this));
            return;
        }
        // Reached when isSuccess is false. The activity stays open so the user can correct the
        // form.
        SweetAlertDialog errorDialog = new SweetAlertDialog(this.owner.context, SweetAlertDialog.ERROR_TYPE);
        errorDialog.setTitleText(this.owner.context.getString(R.string.some_error));
        errorDialog.setContentText(response.body().getMessage());
        errorDialog.show();
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(-2, (int) this.owner.context.getResources().getDimension(R.dimen.contextual_icon_dimens));
        params1.setMargins(15, 5, 15, 5);
        errorDialog.findViewById(R.id.confirm_button).setLayoutParams(params1);
        errorDialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
        errorDialog.findViewById(R.id.confirm_button).setBackground(this.owner.context.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
        ((TextView) errorDialog.findViewById(R.id.content_text)).setMinLines(2);
    }
}
