/*
 * The callback reads all its request data from the WishlistHandler that owns it: context, progress
 * dialog, item id, quantity and product name. A reply with code 3 stores the new auth key and
 * sends the same request again with the handler's addToCartCallback, leaving the progress dialog
 * open. Any other reply, and any failure, closes the dialog. The context is cast to
 * WishlistActivty, so the handler must come from that screen.
 */
package com.lorvilia.mobikul.handler;

import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.WishlistActivty;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.customer.wishlist.AddToCartFromWishListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply to moving a wishlist item to the cart for WishlistHandler. On success the item
 * leaves the list and the badge takes the new cart count; a refusal shows the server's message,
 * and its button opens the product page when the product needs options.
 */
class WishlistAddToCartCallback implements Callback<AddToCartFromWishListResponse> {

    /**
     * Shared with the handler, whose fields describe the request being answered.
     */
    final WishlistHandler wishlistHandler;

    WishlistAddToCartCallback(WishlistHandler wishlistHandler) {
        this.wishlistHandler = wishlistHandler;
    }

    @Override
    public void onFailure(Call<AddToCartFromWishListResponse> call, Throwable t) {
        // Dismissed first, so a failed request never leaves the progress spinner on screen.
        wishlistHandler.progressDialog.dismiss();
        t.printStackTrace();
        AlertHelper.makeSnackbar((WishlistActivty) wishlistHandler.context, wishlistHandler.context.getString(R.string.error_request_failed)).show();
    }

    @Override
    public void onResponse(Call<AddToCartFromWishListResponse> call, Response<AddToCartFromWishListResponse> response) {
        // A reply with no body, such as an HTTP error, is treated as a failure and reported with
        // the response's message.
        if (response.body() == null) {
            onFailure(call, new Exception(response.message()));
            return;
        }
        // Response code 3: the same item and quantity are sent again
        if (response.body().getResponseCode() == 3) {
            // Stored before resending, because the new request reads its auth key from
            // SessionHolder; each code-3 reply triggers one more send.
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            // Goes through the handler's addToCartCallback, and the progress dialog stays open
            // until a final reply.
            RetrofitClient.getMobikulRetrofit().create(ApiInterface.class)
                    .addToCartFromWishlist(SessionHolder.getInstance().getValue(),
                            "YOUR_API_USERNAME",
                            "YOUR_API_PASSWORD",
                            CustomerHelper.getCustomerToken(wishlistHandler.context),
                            CustomerHelper.getStoreId(wishlistHandler.context),
                            wishlistHandler.wishlistItemId,
                            wishlistHandler.qty)
                    .enqueue(wishlistHandler.addToCartCallback);
        } else {
            // Every code other than 3 ends the exchange, so the progress dialog is closed here.
            wishlistHandler.progressDialog.dismiss();
            // Saved on every final reply, successful or not.
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            if (response.body().isSuccess()) {
                SweetAlertDialog dialog = new SweetAlertDialog(wishlistHandler.context, SweetAlertDialog.SUCCESS_TYPE);
                dialog.setTitleText(wishlistHandler.productName);
                dialog.setContentText(response.body().getMessage());
                // The minimum lines are set after show(), because the dialog builds its content
                // view only when shown.
                dialog.show();
                ((TextView) dialog.findViewById(R.id.content_text)).setMinLines(2);
                ((WishlistActivty) wishlistHandler.context).updateCartBadge(response.body().getCartCount());
                ((WishlistActivty) wishlistHandler.context).removeItem(wishlistHandler.wishlistItemId);
            } else {
                SweetAlertDialog dialog = new SweetAlertDialog(wishlistHandler.context, SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText(wishlistHandler.productName);
                dialog.setContentText(response.body().getMessage());
                // The listener gets this callback and the response, so the confirm button can act
                // on the server's reply.
                dialog.setConfirmClickListener(new AddToCartRedirectListener(this, response));
                dialog.show();
                ((TextView) dialog.findViewById(R.id.content_text)).setMinLines(2);
            }
        }
    }
}
