/*
 * Handles the reply to a cart item removal for the row held in a CartItemPresenter. A failure or
 * an empty body shows a request-failed alert, which needs the presenter's context to be a
 * CartActivity. Response code 3 stores the new auth key and resends the removal through
 * presenter.removeCallback. Any other code closes presenter.dialog, stores the key and updates the
 * cart badge. It then shows a success dialog and opens CartActivity, or shows a warning with the
 * server message.
 */
package com.lorvilia.mobikul.handler;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.BaseMobikulActivity;
import com.lorvilia.mobikul.activity.CartActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.BaseModel;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CartRemoveCallback implements Callback<BaseModel> {

    /**
     * Supplies the context, item position, product name and open dialog that the reply handling
     * reads.
     */
    final CartItemPresenter presenter;

    CartRemoveCallback(CartItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<BaseModel> call, Throwable t) {
        // The cast requires the presenter's context to be a CartActivity; any other activity
        // throws ClassCastException here.
        AlertHelper.createMessage(((CartActivity) presenter.context), presenter.context.getString(R.string.error_request_failed)).show();
    }

    @Override
    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
        // An empty body, such as one from an error status, gets the same alert as a network
        // failure, and handling stops here.
        if (response.body() == null) {
            AlertHelper.createMessage(((CartActivity) presenter.context), presenter.context.getString(R.string.error_request_failed)).show();
            return;
        }
        // Response code 3: the same request is sent again
        if (response.body().getResponseCode() == 3) {
            // This response's auth key is stored first, so the retry sends the new key. It reuses
            // presenter.position and repeats until the server answers with another code.
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            RetrofitClient.getMobikulRetrofit().create(ApiInterface.class).removeCartItem(SessionHolder.getInstance().getValue(),
                    "API_USERNAME_PLACEHOLDER", "API_PASSWORD_PLACEHOLDER", CustomerHelper.getStoreId(presenter.context),
                    CustomerHelper.getQuoteId(presenter.context), CustomerHelper.getCustomerId(presenter.context), presenter.position).enqueue(presenter.removeCallback);
        } else {
            // presenter.dialog must already be set, which confirmDelete or moveToWishlist2 does; a
            // null here throws.
            presenter.dialog.dismiss();
            // The key is stored on both outcomes, so the next request uses it.
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            ((BaseMobikulActivity) presenter.context).updateCartBadge(response.body().getCartCount());
            // The badge was updated before this branch, so it shows the server's count even when
            // the removal was refused.
            if (response.body().isSuccess()) {
                SweetAlertDialog mDialog = new SweetAlertDialog(presenter.context, SweetAlertDialog.SUCCESS_TYPE);
                mDialog.setTitleText(presenter.productName);
                mDialog.setContentText(presenter.context.getString(R.string.has_been_removed_from_cart));

                mDialog.show();
                ((TextView) mDialog.findViewById(R.id.content_text)).setMinLines(2);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) presenter.context.getResources().getDimension(R.dimen.contextual_icon_dimens));
                params.setMargins(15, 5, 15, 5);
                mDialog.findViewById(R.id.confirm_button).setLayoutParams(params);
                mDialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
                mDialog.findViewById(R.id.confirm_button).setBackground(presenter.context.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
                // A new CartActivity is started from the presenter's context after the success
                // dialog is shown.
                final Intent intent = new Intent(presenter.context, CartActivity.class);
                presenter.context.startActivity(intent);
            } else {
                // When the removal is refused, the server message is shown under the product name
                // and no new cart screen is started.
                SweetAlertDialog mDialog = new SweetAlertDialog(presenter.context, SweetAlertDialog.WARNING_TYPE);
                mDialog.setTitleText(presenter.productName);
                mDialog.setContentText(response.body().getMessage());

                mDialog.show();
                ((TextView) mDialog.findViewById(R.id.content_text)).setMinLines(2);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) presenter.context.getResources().getDimension(R.dimen.contextual_icon_dimens));
                params.setMargins(15, 5, 15, 5);
                mDialog.findViewById(R.id.confirm_button).setLayoutParams(params);
                mDialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
                mDialog.findViewById(R.id.confirm_button).setBackground(presenter.context.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
            }
        }
    }
}
