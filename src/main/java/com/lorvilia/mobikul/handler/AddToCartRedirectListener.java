/*
 * Closes the add-to-cart result dialog on confirm. Only when the server message contains a
 * localized check string does it open NewProductActivity, using the product id and name held by
 * the wishlist handler that it reaches through its owner.
 */
package com.lorvilia.mobikul.handler;

import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.model.customer.wishlist.AddToCartFromWishListResponse;

import retrofit2.Response;

class AddToCartRedirectListener implements SweetAlertDialog.OnSweetClickListener {
    final WishlistAddToCartCallback owner;
    final Response response;

    AddToCartRedirectListener(WishlistAddToCartCallback owner, Response response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
        // This is a substring test against a string resource, and any other message only closes
        // the dialog. The untyped body is cast, so it must be an AddToCartFromWishListResponse.
        if (((AddToCartFromWishListResponse) response.body()).getMessage().contains(owner.wishlistHandler.context.getString(R.string.wishlist_redirect_please_specify_check))) {
            Intent intent = new Intent(owner.wishlistHandler.context, NewProductActivity.class);
            intent.putExtra("productId", owner.wishlistHandler.productId);
            intent.putExtra("productName", owner.wishlistHandler.productName);
            owner.wishlistHandler.context.startActivity(intent);
        }
    }
}
