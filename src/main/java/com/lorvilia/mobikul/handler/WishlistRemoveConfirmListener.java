/*
 * Runs when the user confirms a removal. It closes the confirm dialog, then sends the removal
 * request using state kept on the shared WishlistHandler: the item id that showRemoveConfirmation
 * stored, and a new progress dialog left on the handler for the removal callback.
 */
package com.lorvilia.mobikul.handler;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.SessionHolder;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Confirm action of the remove dialog built by WishlistHandler.showRemoveConfirmation: removes the
 * handler's wishlistItemId behind a progress dialog that WishlistRemoveCallback dismisses.
 */
class WishlistRemoveConfirmListener implements SweetAlertDialog.OnSweetClickListener {

    final WishlistHandler handler;

    WishlistRemoveConfirmListener(WishlistHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // The warning dialog closes first, so only the progress dialog stays on screen while the
        // request runs.
        sweetAlertDialog.dismiss();
        // Kept on the handler rather than in a local, because the removal callback reads
        // handler.progressDialog to close it.
        handler.progressDialog = new SweetAlertDialog(handler.context, SweetAlertDialog.PROGRESS_TYPE);
        handler.progressDialog.setTitleText(handler.context.getString(R.string.please_wait));
        handler.progressDialog.show();
        // The id is read when the button is pressed, so it is the one the most recent
        // showRemoveConfirmation call stored on this handler.
        RetrofitClient.getMobikulRetrofit().create(ApiInterface.class)
                .removeItemFromWishlist(SessionHolder.getInstance().getValue(),
                        "YOUR_API_USERNAME",
                        "YOUR_API_PASSWORD",
                        CustomerHelper.getCustomerToken(handler.context),
                        CustomerHelper.getStoreId(handler.context),
                        handler.wishlistItemId)
                .enqueue(handler.removeCallback);
    }
}
