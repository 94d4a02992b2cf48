/*
 * Handles the move-to-wishlist request made for a cart item by CartItemPresenter, and reads that
 * presenter's dialog, context, productName, position and moveCallback fields. Code 3 stores the
 * new auth key and resends moveToWishlist with the store id, customer id and presenter.position
 * through the presenter's moveCallback. Any other answer closes the dialog, saves the key and
 * shows a success or warning alert titled with the product name. It then sets the cart badge to
 * the server's count, and on success also starts a new CartActivity.
 */
package com.lorvilia.mobikul.handler;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.CartActivity;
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

class WishlistCallback implements Callback<BaseModel> {

    final CartItemPresenter presenter;

    WishlistCallback(final CartItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<BaseModel> call, Throwable t) {
        // Errors go to ErrorHelper with the cart activity instead of a fixed message, so
        // presenter.context must be a CartActivity.
        presenter.dialog.dismiss();
        ErrorHelper.handleError(t, (CartActivity) presenter.context);
    }

    @Override
    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
        // A null body only closes the dialog; no message is shown and the badge is left as it was.
        if (response.body() == null) {
            presenter.dialog.dismiss();
            return;
        }
        if (response.body().getResponseCode() == 3) {
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            // Unlike the other requests in this package, no quote id is sent. presenter.position
            // is the last argument.
            RetrofitClient
                    .getMobikulRetrofit()
                    .create(ApiInterface.class)
                    .moveToWishlist(SessionHolder.getInstance().getValue(), "API_USERNAME_PLACEHOLDER", "API_PASSWORD_PLACEHOLDER", CustomerHelper.getStoreId(presenter.context),
                            CustomerHelper.getCustomerId(presenter.context), presenter.position)
                    .enqueue(presenter.moveCallback);
        } else {
            presenter.dialog.dismiss();
            SessionHolder.getInstance().setValue(response.body().getAuthKey());

            SweetAlertDialog sweetAlertDialog;
            if (response.body().isSuccess()) {
                sweetAlertDialog = new SweetAlertDialog(presenter.context, SweetAlertDialog.SUCCESS_TYPE);
                sweetAlertDialog.setTitleText(presenter.productName);
                // The success text is a local string, while the warning branch below shows the
                // server's message.
                sweetAlertDialog.setContentText(presenter.context.getString(R.string.has_been_moved_to_your_wishlist));
                sweetAlertDialog.show();
                ((TextView) sweetAlertDialog.findViewById(R.id.content_text)).setMinLines(2);
                LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) presenter
                        .context.getResources().getDimension(R.dimen.contextual_icon_dimens));
                btnParams.setMargins(15, 5, 15, 5);
                sweetAlertDialog.findViewById(R.id.confirm_button).setLayoutParams(btnParams);
                sweetAlertDialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
                sweetAlertDialog.findViewById(R.id.confirm_button).setBackground(presenter.context.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));

                // Starts CartActivity again after the success alert is shown.
                final Intent wishListActivity = new Intent(presenter.context, CartActivity.class);
                presenter.context.startActivity(wishListActivity);
            } else {
                sweetAlertDialog = new SweetAlertDialog((presenter.context), SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog.setTitleText(presenter.productName);
                sweetAlertDialog.setContentText(response.body().getMessage());
                sweetAlertDialog.show();
                ((TextView) sweetAlertDialog.findViewById(R.id.content_text)).setMinLines(2);
                LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) presenter
                        .context.getResources().getDimension(R.dimen.contextual_icon_dimens));
                btnParams.setMargins(15, 5, 15, 5);
                sweetAlertDialog.findViewById(R.id.confirm_button).setLayoutParams(btnParams);
                sweetAlertDialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
                sweetAlertDialog.findViewById(R.id.confirm_button).setBackground(presenter.context.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
            }
            ((CartActivity) presenter.context).updateCartBadge(response.body().getCartCount());
        }
    }
}
