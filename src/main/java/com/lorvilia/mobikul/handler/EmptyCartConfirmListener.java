/*
 * Runs when the user confirms emptying the cart. It closes the question dialog, puts a new
 * progress dialog into the controller's shared dialog field, and sends the empty-cart request with
 * the session key and the stored store, quote and customer ids. The controller's emptyCartCallback
 * handles the result.
 */
package com.lorvilia.mobikul.handler;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.SessionHolder;

import cn.pedant.SweetAlert.SweetAlertDialog;

class EmptyCartConfirmListener implements SweetAlertDialog.OnSweetClickListener {

    final CartController cartController;

    EmptyCartConfirmListener(final CartController presenter) {
        this.cartController = presenter;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        sDialog.dismiss();
        // Replacing cartController.dialog means any later dismiss of the controller's dialog
        // closes this progress dialog, not the question that is already gone.
        cartController.dialog = new SweetAlertDialog(cartController.context, SweetAlertDialog.PROGRESS_TYPE);
        cartController.dialog.setTitleText(cartController.context.getString(R.string.please_wait));
        cartController.dialog.show();
        RetrofitClient
                .getMobikulRetrofit()
                .create(ApiInterface.class)
                .emptyCart(SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", CustomerHelper.getStoreId(cartController.context),
                        CustomerHelper.getQuoteId(cartController.context), CustomerHelper.getCustomerId(cartController.context))
                .enqueue(cartController.emptyCartCallback);
    }
}
