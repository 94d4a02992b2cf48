/*
 * Handles the reply to an add-to-cart request started by CatalogProductHandler, reading that
 * handler's package-level fields for the context, product, quantity and options, and replacing its
 * dialog. A null body is sent into onFailure, which closes the dialog and hands the error to
 * ErrorHelper. A response code of 3 stores the returned auth key and enqueues the same request
 * again, leaving the progress dialog open. Any other code closes the progress dialog, stores the
 * key and shows a success or error dialog. On success the returned quote id and cart count are
 * also applied.
 */
package com.lorvilia.mobikul.handler;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.BaseMobikulActivity;
import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.ErrorHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.product.ProductAddToCartResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AddToCartCallback2 implements Callback<ProductAddToCartResponse> {

    /**
     * Source of the pending request's values; its dialog field is read, dismissed and overwritten
     * here.
     */
    final CatalogProductHandler handler;

    AddToCartCallback2(CatalogProductHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onFailure(Call<ProductAddToCartResponse> call, Throwable t) {
        handler.dialog.dismiss();
        t.printStackTrace();
        // handler.context must be a CatalogProductActivity on this path, or the cast throws.
        ErrorHelper.handleError(t, (CatalogProductActivity) handler.context);
    }

    @Override
    public void onResponse(Call<ProductAddToCartResponse> call, Response<ProductAddToCartResponse> response) {
        if (response.body() == null) {
            // A body-less reply becomes an exception naming the status code, e.g. a 500 with no
            // parsed body gives "HTTP 500", so it takes the same path as a network failure.
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        // Response code 3: the same cart request is sent again
        if (response.body().getResponseCode() == 3) {
            // The key is saved first because the retry below reads it back from SessionHolder as
            // its session value.
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            // The retry resends handler.productId, quantity and options unchanged and enqueues
            // handler.cartCallback, so its reply is handled by this class again.
            RetrofitClient
                    .getMobikulRetrofit()
                    .create(ApiInterface.class)
                    .addToCart(SessionHolder.getInstance().getValue(),
                            "YOUR_API_USERNAME",
                            "YOUR_API_PASSWORD",
                            CustomerHelper.getCustomerId(handler.context),
                            handler.productId,
                            handler.quantity,
                            handler.options,
                            CustomerHelper.getQuoteId(handler.context),
                            CustomerHelper.getStoreId(handler.context))
                    .enqueue(handler.cartCallback);

        } else {
            // The progress dialog is closed before handler.dialog is overwritten, since the old
            // reference is lost afterwards.
            handler.dialog.dismiss();
            SessionHolder.getInstance().setValue(response.body().getAuthKey());

            if (response.body().getSuccess()) {
                handler.dialog = new SweetAlertDialog(handler.context, SweetAlertDialog.SUCCESS_TYPE);
                handler.dialog.setTitleText(handler.context.getString(R.string.added_to_Card));
                handler.dialog.setContentText(response.body().getMessage());
                handler.dialog.setConfirmClickListener(new WishlistDismissListener(this));
                // Back presses and outside taps do not close the success dialog.
                handler.dialog.setCancelable(false);
                // show() precedes the findViewById calls below because a Dialog builds its content
                // view when first shown.
                handler.dialog.show();

                ((TextView) handler.dialog.findViewById(R.id.content_text)).setMinLines(2);
                // The confirm button gets wrap-content width and a height taken from the
                // contextual_icon_dimens dimension; margins and padding below are raw pixel
                // values.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        (int) handler.context.getResources().getDimension(R.dimen.contextual_icon_dimens));

                params.setMargins(15, 5, 15, 5);
                handler.dialog.findViewById(R.id.confirm_button).setLayoutParams(params);
                handler.dialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
                handler.dialog.findViewById(R.id.confirm_button).setBackground(handler.context.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));

                // A quote id of 0 leaves the saved quote id as it was.
                if (response.body().getQuoteId() != 0) {
                    CustomerHelper.saveQuoteId(handler.context, response.body().getQuoteId());
                }
                ((BaseMobikulActivity) handler.context).updateCartBadge(response.body().getCartCount());
            } else {
                // The error dialog is titled with the product name and shows the server message as
                // its text.
                handler.dialog = new SweetAlertDialog(handler.context, SweetAlertDialog.ERROR_TYPE);
                handler.dialog.setTitleText(handler.productName);
                handler.dialog.setContentText(response.body().getMessage());
                handler.dialog.setConfirmClickListener(new DialogDismissListener(this));
                // Unlike the success dialog, this one can be cancelled by back press or an outside
                // tap.
                handler.dialog.setCancelable(true);
                handler.dialog.show();

                ((TextView) handler.dialog.findViewById(R.id.content_text)).setMinLines(2);
            }

        }
    }
}
