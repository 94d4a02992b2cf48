/*
 * Handles the server's reply to an add-to-cart request sent from a product page, working through
 * the fields of the ProductActionHandler it is given. A reply with response code 3 stores the new
 * auth key and re-enqueues the same request with holder.addToCartCallback, so the handling loops
 * until another code arrives. Any other reply dismisses the progress dialog and stores the auth
 * key. It then opens the cart, shows a success dialog, or shows an error dialog with the server
 * message. Both dialogs are kept in holder.dialog and closed by the dismiss-only listeners.
 */
package com.lorvilia.mobikul.handler;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.CartActivity;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.DialogUtils;
import com.lorvilia.mobikul.helper.ErrorHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.product.ProductAddToCartResponse;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply to addToCart from a product page. The context from holder.productView.getContext() must
 * be a NewProductActivity for the cart badge update.
 */
class AddToCartCallback implements Callback<ProductAddToCartResponse> {

    /**
     * Supplies the product view, the quantity fields, the cart options, the buyNow flag, the
     * shared dialog slot and the callback reused on retry.
     */
    final ProductActionHandler holder;

    AddToCartCallback(ProductActionHandler holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(Call<ProductAddToCartResponse> call, Throwable t) {
        // The progress dialog is closed first, so a failed call does not leave it spinning before
        // the error is reported.
        DialogUtils.dismissProgressFromContext(holder.productView.getContext());
        t.printStackTrace();
        ErrorHelper.handleError(t, holder.productView.getActivity());
    }

    @Override
    public void onResponse(Call<ProductAddToCartResponse> call, Response<ProductAddToCartResponse> response) {
        // A reply with no parsed body, such as one with an error status, is treated as a failure:
        // a 500 reply reaches ErrorHelper as an Exception with the message "HTTP 500".
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        // Response code 3: the same request is sent again
        if (response.body().getResponseCode() == 3) {
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            // The retry resends the holder's qty and cartOptions with the auth key of this
            // reply, and repeats until another code comes back. holder.qtyText must parse
            // as an int, or this throws NumberFormatException.
            RetrofitClient.getMobikulRetrofit().create(ApiInterface.class).addToCart(SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME",
                    "YOUR_API_PASSWORD",
                    CustomerHelper.getCustomerId(holder.productView.getContext()), holder.qty, Integer.parseInt(holder.qtyText), holder.cartOptions,
                    CustomerHelper.getQuoteId(holder.productView.getContext()), CustomerHelper.getStoreId(holder.productView.getContext())).enqueue(holder.addToCartCallback);
        } else {
            DialogUtils.dismissProgressFromContext(holder.productView.getContext());
            // The new auth key is stored whether or not the add succeeded, so the next request
            // sends it.
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            if (response.body().isSuccess()) {
                // With buyNow the cart screen opens at once. Without it the user stays on the
                // product page and sees a dialog.
                if (holder.buyNow) {
                    holder.productView.startActivity(new Intent(holder.productView.getContext(), CartActivity.class));
                } else {
                    holder.dialog = new SweetAlertDialog(holder.productView.getContext(), SweetAlertDialog.SUCCESS_TYPE);
                    holder.dialog.setTitleText(holder.productView.getString(R.string.added_to_cart));
                    holder.dialog.setContentText(response.body().getMessage());
                    holder.dialog.setConfirmClickListener(new AddToCartSuccessListener(this));
                    // The dialog is not cancelable, so only the confirm button closes the success
                    // dialog.
                    holder.dialog.setCancelable(false);
                    holder.dialog.show();
                    ((TextView) holder.dialog.findViewById(R.id.content_text)).setMinLines(2);
                    // The confirm button is restyled after show(), once the dialog's views exist.
                    // Its height comes from the contextual_icon_dimens dimension and its width
                    // wraps its text, with 15 px side margins and 5 px top and bottom margins.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) holder.productView.getResources().getDimension(R.dimen.contextual_icon_dimens));
                    params.setMargins(15, 5, 15, 5);
                    holder.dialog.findViewById(R.id.confirm_button).setLayoutParams(params);
                    holder.dialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
                    holder.dialog.findViewById(R.id.confirm_button).setBackground(holder.productView.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
                }

                // A quote id of 0 leaves the stored quote id unchanged, so an existing quote is
                // kept when the server returns none.
                if (response.body().getQuoteId() != 0) {
                    CustomerHelper.setQuoteId(holder.productView.getContext(), response.body().getQuoteId());
                }
                ((NewProductActivity) holder.productView.getContext()).updateCartBadge(response.body().getCartCount());
            } else {
                // When the add is refused, the server message is shown in an error dialog, and the
                // quote id and cart badge are not touched.
                holder.dialog = new SweetAlertDialog(holder.productView.getContext(), SweetAlertDialog.ERROR_TYPE);
                holder.dialog.setTitleText(holder.productView.getString(R.string.some_error));
                holder.dialog.setContentText(response.body().getMessage());
                holder.dialog.setConfirmClickListener(new AddToCartErrorListener(this));
                // Unlike the add-to-cart success dialog, this one can be closed with back or an
                // outside tap.
                holder.dialog.setCancelable(true);
                holder.dialog.show();
                ((TextView) holder.dialog.findViewById(R.id.content_text)).setMinLines(2);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) holder.productView.getResources().getDimension(R.dimen.contextual_icon_dimens));
                params.setMargins(15, 5, 15, 5);
                holder.dialog.findViewById(R.id.confirm_button).setLayoutParams(params);
                holder.dialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
                holder.dialog.findViewById(R.id.confirm_button).setBackground(holder.productView.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
            }
        }
    }
}
