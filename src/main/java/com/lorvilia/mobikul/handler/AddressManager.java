/*
 * Drives editing and deleting of a saved address. Editing only opens the address form with the
 * address id. Deleting shows a confirmation dialog whose ConfirmDeleteAddressListener sends the
 * request, and the shared DeleteAddressCallback handles the reply. The package-private fields are
 * state that those helper classes read and replace: the id being deleted, the dialog currently on
 * screen, and the listener told once deletion is acknowledged. confirmDeleteAddress must run
 * before the confirm listener fires, since it stores the id the request sends.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.NewAddressActivity;
import com.lorvilia.mobikul.model.BaseModel;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Callback;

public class AddressManager {
    final Context context;
    final AddressDialogListener listener;
    /**
     * Set by confirmDeleteAddress and read both when the delete request is built and when it is
     * resent; a later confirmation overwrites it.
     */
    int addressId;
    /**
     * Whichever dialog is currently showing; the listener and callback replace it with a progress
     * or success dialog and dismiss it through this field.
     */
    SweetAlertDialog dialog;
    /**
     * One callback instance shared by the first request and any resend, so every reply reports to
     * this same owner.
     */
    final Callback<BaseModel> deleteCallback = new DeleteAddressCallback(this);

    public AddressManager(Context context, AddressDialogListener listener) {
        this.context = context;
        this.listener = listener;
    }


    public void openEditAddress(View view, int addressId) {
        Intent intent = new Intent(context, NewAddressActivity.class);
        intent.putExtra("billingAddressId", addressId);
        intent.putExtra("activityTitle", context.getString(R.string.title_activity_additional_address));
        context.startActivity(intent);
    }


    //Ask the user to confirm deleting the address
    public void confirmDeleteAddress(View view, int addressId) {
        // Stored before the dialog appears because the confirm listener reads the id from this
        // field later.
        this.addressId = addressId;
        SweetAlertDialog sDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
        sDialog.setTitleText(context.getString(R.string.warning_are_you_sure));
        sDialog.setContentText(context.getString(R.string.question_want_to_delete_this_address));
        sDialog.setConfirmText(context.getString(R.string.message_yes_delete_it));
        sDialog.setCancelText(context.getString(R.string.no));
        sDialog.setConfirmClickListener(new ConfirmDeleteAddressListener(this));
        dialog = sDialog;
        dialog.showCancelButton(true);
        dialog.show();
        ((TextView) dialog.findViewById(R.id.content_text)).setMinLines(2);
        // Both buttons share these params: wrap-content width and a height taken from the
        // contextual icon dimension.
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) context.getResources().getDimension(R.dimen.contextual_icon_dimens));
        // Margins and the padding below are raw pixels, not dp.
        btnParams.setMargins(15, 5, 15, 5); // left, top, right, bottom
        dialog.findViewById(R.id.confirm_button).setLayoutParams(btnParams);
        dialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
        dialog.findViewById(R.id.confirm_button).setBackground(context.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
        dialog.findViewById(R.id.cancel_button).setLayoutParams(btnParams);
        dialog.findViewById(R.id.cancel_button).setPadding(30, 20, 30, 20);
        dialog.findViewById(R.id.cancel_button).setBackground(context.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));

    }

    /**
     * Called by DeleteAddressConfirmListener after the user acknowledges the success dialog;
     * failed deletions never reach it.
     */
    public interface AddressDialogListener {
        void onAddressDeleted();
    }
}
