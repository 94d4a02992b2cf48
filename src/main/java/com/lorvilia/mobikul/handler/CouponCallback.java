/*
 * Receives the result of the apply-or-cancel coupon request sent by CartController. A response
 * code of 3 stores the returned auth key and resends the identical request, reading couponCode and
 * couponAction back from the controller and reusing its couponCallback. Retries therefore come
 * back through this same class until another code arrives. Any other code closes the controller's
 * progress dialog, saves the key and shows a success or warning alert with the server's message.
 * Success also updates the cart badge and starts CartActivity again.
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
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.BaseModel;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CouponCallback implements Callback<BaseModel> {

    final CartController cartController;

    CouponCallback(final CartController cartController) {
        this.cartController = cartController;
    }

    @Override
    public void onFailure(Call<BaseModel> call, Throwable t) {
        // Closes the progress dialog the controller showed. The context is cast to CartActivity,
        // so the controller must have been made with the cart screen.
        cartController.dialog.dismiss();
        AlertHelper.makeMessage((CartActivity) cartController.context, cartController.context.getResources().getString(R.string.error_request_failed))
                .show();
    }

    @Override
    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
        // Retrofit leaves body null for a non-2xx status, so a missing body is turned into a
        // failure carrying the HTTP code and the user gets the same request-failed message.
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        // On a retry the progress dialog stays open. It is dismissed only when a non-3 answer or a
        // failure arrives.
        if (response.body().getResponseCode() == 3) {
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            RetrofitClient
                    .getMobikulRetrofit()
                    .create(ApiInterface.class)
                    .applyOrCancelCoupon(SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", CustomerHelper.getStoreId
                            (cartController.context), CustomerHelper.getQuoteId(cartController.context), CustomerHelper.getCustomerId(cartController.context),
                            cartController.couponCode, cartController.couponAction)
                    .enqueue(cartController.couponCallback);
        } else {
            cartController.dialog.dismiss();
            // The returned key is saved on every non-3 answer, success or not.
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            if (response.body().isSuccess()) {
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(cartController.context, SweetAlertDialog.SUCCESS_TYPE);
                sweetAlertDialog.setTitleText(cartController.context.getString(R.string.title_activity_cart));
                sweetAlertDialog.setContentText(response.body().getMessage());
                sweetAlertDialog.setConfirmText(cartController.context.getString(R.string.ok));
                sweetAlertDialog.show();
                ((TextView) sweetAlertDialog.findViewById(R.id.content_text)).setMinLines(2);
                LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) cartController
                        .context.getResources().getDimension(R.dimen.contextual_icon_dimens));
                btnParams.setMargins(15, 5, 15, 5);
                sweetAlertDialog.findViewById(R.id.confirm_button).setLayoutParams(btnParams);
                sweetAlertDialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
                sweetAlertDialog.findViewById(R.id.confirm_button).setBackground(cartController.context.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));

                ((CartActivity) cartController.context).updateCartBadge(response.body().getCartCount());
                final Intent cartActivity = new Intent(cartController.context, CartActivity.class);
                cartController.context.startActivity(cartActivity);

            } else {
                // The rejection path uses the same alert layout with a warning icon, and does no
                // badge update or navigation.
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(cartController.context, SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog.setTitleText(cartController.context.getString(R.string.title_activity_cart));
                sweetAlertDialog.setContentText(response.body().getMessage());
                sweetAlertDialog.setConfirmText(cartController.context.getString(R.string.ok));
                sweetAlertDialog.show();
                ((TextView) sweetAlertDialog.findViewById(R.id.content_text)).setMinLines(2);
                LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) cartController
                        .context.getResources().getDimension(R.dimen.contextual_icon_dimens));
                btnParams.setMargins(15, 5, 15, 5);
                sweetAlertDialog.findViewById(R.id.confirm_button).setLayoutParams(btnParams);
                sweetAlertDialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
                sweetAlertDialog.findViewById(R.id.confirm_button).setBackground(cartController.context.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
            }
        }
    }
}
