/*
 * Runs when the user confirms deleting an address: it closes the confirmation, sends the delete
 * request for the id stored on the AddressManager, and shows a progress dialog. That dialog is
 * stored in the owner's dialog field so DeleteAddressCallback can dismiss it.
 */
package com.lorvilia.mobikul.handler;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.BaseModel;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import androidx.core.content.ContextCompat;

//deleteAddress alert box delete button listener
class ConfirmDeleteAddressListener implements SweetAlertDialog.OnSweetClickListener {
    final AddressManager owner;

    ConfirmDeleteAddressListener(AddressManager owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        sDialog.dismiss();
        Call<BaseModel> call = RetrofitClient.getMobikulRetrofit().create(ApiInterface.class)
                .deleteAddress(SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD",
                        owner.addressId);
        // The shared callback is used so the reply and any resend are handled in one place.
        call.enqueue(owner.deleteCallback);
        owner.dialog = new SweetAlertDialog(owner.context, SweetAlertDialog.PROGRESS_TYPE);
        owner.dialog.getProgressHelper().setBarColor(ContextCompat.getColor(owner.context, R.color.colorAccent));
        owner.dialog.setTitleText(owner.context.getString(R.string.please_wait));
        // Not cancelable, so it stays until the callback dismisses it.
        owner.dialog.setCancelable(false);
        owner.dialog.show();
    }
}
