/*
 * Handles the reply to a remove-from-wishlist request made by WishlistHandler, using that
 * handler's context, progress dialog, item id and callback field. A code-3 reply stores the new
 * auth key and resends the same removal. Any other reply closes the progress dialog and saves the
 * auth key, then either removes the item from the WishlistActivty list with a toast or shows a
 * warning dialog with the server's message. Network failures and empty or non-2xx replies show a
 * request-failed snackbar.
 */
package com.lorvilia.mobikul.handler;

import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.WishlistActivty;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class WishlistRemoveCallback implements Callback<BaseModel> {
    final WishlistHandler owner;

    WishlistRemoveCallback(WishlistHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<BaseModel> call, Throwable t) {
        // The handler's context must be a WishlistActivty for this snackbar and for removeItem.
        owner.progressDialog.dismiss();
        t.printStackTrace();
        AlertHelper.makeSnackbar((WishlistActivty) owner.context, owner.context.getString(R.string.error_request_failed)).show();
    }

    @Override
    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
        // This is checked first, so an HTTP error or an empty body never reaches the response-code
        // test.
        if (!response.isSuccessful() || response.body() == null) {
            owner.progressDialog.dismiss();
            AlertHelper.makeSnackbar((WishlistActivty) owner.context, owner.context.getString(R.string.error_request_failed)).show();
            return;
        }
        // Response code 3: repeat the request
        if (response.body().getResponseCode() == 3) {
            // The retry sends the same item id through owner.removeCallback, and the progress
            // dialog stays open until a reply other than code 3 arrives.
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            RetrofitClient.getMobikulRetrofit().create(ApiInterface.class)
                    .removeItemFromWishlist(SessionHolder.getInstance().getValue(),
                            "YOUR_API_USERNAME",
                            "YOUR_API_PASSWORD",
                            CustomerHelper.getCustomerToken(owner.context),
                            CustomerHelper.getStoreId(owner.context),
                            owner.wishlistItemId)
                    .enqueue(owner.removeCallback);
        } else {
            owner.progressDialog.dismiss();
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            // The row is removed by the same item id that was sent in the request.
            if (response.body().isSuccess()) {
                Toast.makeText(owner.context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                ((WishlistActivty) owner.context).removeItem(owner.wishlistItemId);
            } else {
                // A failed removal leaves the list unchanged and shows the server message, and the
                // styling lookups run after show().
                SweetAlertDialog dialog = new SweetAlertDialog(owner.context, SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText(owner.context.getString(R.string.something_went_wrong));
                dialog.setContentText(response.body().getMessage());
                dialog.show();
                ((TextView) dialog.findViewById(R.id.content_text)).setMinLines(2);
                LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, (int) owner.context.getResources().getDimension(R.dimen.contextual_icon_dimens));
                btnParams.setMargins(15, 5, 15, 5);
                dialog.findViewById(R.id.confirm_button).setLayoutParams(btnParams);
                dialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
                dialog.findViewById(R.id.confirm_button).setBackground(owner.context.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
            }
        }
    }
}
