/*
 * Handles the reply to an update-cart request made for a CartController. A null body or a failure
 * dismisses the owner's dialog and shows a request-failed alert. Response code 3 saves the body's
 * auth key and resends the owner's items and options through updateCartCallback, with the dialog
 * still open. Other codes dismiss the dialog and save the key. On success it also shows a success
 * alert, sets the badge to the server's count and opens CartActivity; on failure it only shows a
 * warning.
 */
package com.lorvilia.mobikul.handler;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.CartActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CartUpdateCallback implements Callback<BaseModel> {
    /**
     * The controller's dialog, context, cartItems, cartOptions and updateCartCallback are all read
     * here, and its context must be a CartActivity.
     */
    final CartController owner;

    CartUpdateCallback(CartController owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<BaseModel> call, Throwable t) {
        owner.dialog.dismiss();
        AlertHelper.createMessage((CartActivity) owner.context,
            owner.context.getResources().getString(R.string.error_request_failed))
            .show();
    }

    @Override
    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
        // Retrofit leaves the body null for non-2xx replies and failed conversion, and both end in
        // a request-failed alert.
        if (response.body() == null) {
            owner.dialog.dismiss();
            AlertHelper.createMessage((CartActivity) owner.context,
                owner.context.getResources().getString(R.string.error_request_failed))
                .show();
            return;
        }
        // Response code 3: retry the request
        if (response.body().getResponseCode() == 3) {
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            ApiInterface apiInterface = RetrofitClient.getMobikulRetrofit().create(ApiInterface.class);
            // The retry resends the owner's current items and options with the session value
            // just stored from the code-3 body.
            Call<BaseModel> call1 = apiInterface.updateCart(
                SessionHolder.getInstance().getValue(),
                "YOUR_API_USERNAME",
                "YOUR_API_PASSWORD",
                CustomerHelper.getStoreId(owner.context),
                CustomerHelper.getQuoteId(owner.context),
                CustomerHelper.getCustomerId(owner.context),
                owner.cartItems,
                owner.cartOptions
            );
            // Each further code 3 starts another round through the same callback. The items and
            // options are read from the owner when the retry is built, so a retry sends whatever
            // the owner holds at that moment.
            call1.enqueue(owner.updateCartCallback);
        } else {
            owner.dialog.dismiss();

            // Saved on success and failure alike, before either alert, so the next request uses
            // this reply's key.
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            if (response.body().isSuccess()) {
                SweetAlertDialog mDialog = new SweetAlertDialog(owner.context, SweetAlertDialog.SUCCESS_TYPE);
                mDialog.setTitleText(owner.context.getString(R.string.title_activity_cart));
                mDialog.setContentText(owner.context.getString(R.string.message_bag_updated_suceessfully));
                mDialog.setConfirmText(owner.context.getString(R.string.ok));
                mDialog.show();

                // Height is the contextual_icon_dimens dimension truncated to int pixels, while
                // margins and padding are raw pixel values, not dp.
                LinearLayout.LayoutParams btnParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) owner.context.getResources().getDimension(R.dimen.contextual_icon_dimens));
                btnParam.setMargins(15, 5, 15, 5);
                mDialog.findViewById(R.id.confirm_button).setLayoutParams(btnParam);
                mDialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
                mDialog.findViewById(R.id.confirm_button).setBackground(owner.context.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));

                ((TextView) mDialog.findViewById(R.id.content_text)).setMinLines(2);
                ((CartActivity) owner.context).updateCartBadge(response.body().getCartCount());

                // Only the success branch opens a new CartActivity; on failure the user stays on
                // the current screen with the warning.
                Intent intent = new Intent(owner.context, CartActivity.class);
                owner.context.startActivity(intent);
            } else {
                SweetAlertDialog mDialog = new SweetAlertDialog(owner.context, SweetAlertDialog.WARNING_TYPE);
                mDialog.setTitleText(owner.context.getString(R.string.title_activity_cart));
                mDialog.setContentText(owner.context.getString(R.string.something_went_wrong));
                mDialog.setConfirmText(owner.context.getString(R.string.ok));
                mDialog.show();

                ((TextView) mDialog.findViewById(R.id.content_text)).setMinLines(2);
                LinearLayout.LayoutParams btnParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) owner.context.getResources().getDimension(R.dimen.contextual_icon_dimens));
                btnParam.setMargins(15, 5, 15, 5);
                mDialog.findViewById(R.id.confirm_button).setLayoutParams(btnParam);
                mDialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
                mDialog.findViewById(R.id.confirm_button).setBackground(owner.context.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
            }
        }
    }
}
