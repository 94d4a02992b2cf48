/*
 * Confirm-button listener of the delete warning built by CartItemPresenter.confirmDelete: it
 * closes the dialog and sends the removal request, whose reply goes to presenter.removeCallback.
 */
package com.lorvilia.mobikul.handler;

import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.SessionHolder;

import cn.pedant.SweetAlert.SweetAlertDialog;

class CartRemoveConfirmListener implements SweetAlertDialog.OnSweetClickListener {

    final CartItemPresenter presenter;

    CartRemoveConfirmListener(CartItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        // presenter.position is read at click time, so the item sent is the one from the latest
        // confirmDelete call.
        RetrofitClient.getMobikulRetrofit().create(ApiInterface.class).removeCartItem(SessionHolder.getInstance().getValue(),
                "API_USERNAME_PLACEHOLDER", "API_PASSWORD_PLACEHOLDER", CustomerHelper.getStoreId(presenter.context),
                CustomerHelper.getQuoteId(presenter.context), CustomerHelper.getCustomerId(presenter.context), presenter.position).enqueue(presenter.removeCallback);
    }
}
