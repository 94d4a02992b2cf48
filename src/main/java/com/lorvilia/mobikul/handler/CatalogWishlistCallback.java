/*
 * Handles the reply to an add-to-wishlist request sent from a catalog row held by a
 * CatalogProductHandler. Response code 3 stores the new auth key and resends the request through
 * holder.wishlistCallback. Any other reply hides whichever progress indicator the row used and
 * stores the key when a body exists. ErrorHelper.checkResponse then decides whether handling goes
 * on. On success the matching catalog item is flagged as in the wishlist and the adapter
 * refreshed; otherwise the server message is shown. The holder's context must be a
 * CatalogProductActivity.
 */
package com.lorvilia.mobikul.handler;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.ErrorHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikul.model.customer.wishlist.CatalogProductAddToWishlistResponse;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CatalogWishlistCallback implements Callback<CatalogProductAddToWishlistResponse> {

    /**
     * Supplies the context, product id, name, list position, progress views and the callback
     * reused on retry.
     */
    final CatalogProductHandler holder;

    CatalogWishlistCallback(CatalogProductHandler holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(Call<CatalogProductAddToWishlistResponse> call, Throwable t) {
        // As in onResponse: a row with a wishlist animation has no dialog.
        if (holder.dialog != null) {
            holder.dialog.dismiss();
        }
        // The loading view may be null as well, so each indicator is checked on its own.
        if (holder.loadingView != null) {
            holder.loadingView.setVisibility(View.GONE);
        }
        // The cast requires holder.context to be a CatalogProductActivity.
        ErrorHelper.handleError(t, ((CatalogProductActivity) holder.context));
    }

    @Override
    public void onResponse(Call<CatalogProductAddToWishlistResponse> call, Response<CatalogProductAddToWishlistResponse> response) {
        // Response code 3: the same request is sent again
        if (response.body() != null && response.body().getResponseCode() == 3) {
            // The key is stored before the retry is built, so the resent call carries the new key.
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            // The retry sends holder.productId with "{}" as the options, so no product options go
            // with it. It uses the auth key of this reply and repeats until another
            // code comes back.
            RetrofitClient.getMobikulRetrofit().create(ApiInterface.class).addToWishlist(SessionHolder.getInstance().getValue(),
                    "YOUR_API_USERNAME", "YOUR_API_PASSWORD", CustomerHelper.getCustomerId(holder.context),
                    holder.productId, CustomerHelper.getStoreId(holder.context), "{}").enqueue(holder.wishlistCallback);
        } else {
            if (holder.dialog != null) {
                holder.dialog.dismiss();
            }
            if (holder.loadingView != null) {
                holder.loadingView.setVisibility(View.GONE);
            }
            // The body can be null here, so the key is stored only when one exists.
            if (response.body() != null) {
                SessionHolder.getInstance().setValue(response.body().getAuthKey());
            }
            // When checkResponse returns false, handling ends with no dialog; the lines after it
            // read response.body() without a null check.
            if (!ErrorHelper.checkResponse(((Activity) holder.context), response, false)) {
                return;
            }
            if (response.body().isSuccess()) {
                // After the dialog is shown, the product at holder.position in the activity's
                // catalog collection is marked as in the wishlist and the adapter is notified, so
                // the row redraws.
                SweetAlertDialog mDialog = new SweetAlertDialog(holder.context, SweetAlertDialog.SUCCESS_TYPE);
                mDialog.setTitleText(holder.productName);
                mDialog.setContentText(holder.context.getString(R.string.has_been_added_to_your_wishlist));
                mDialog.show();
                ((TextView) mDialog.findViewById(R.id.content_text)).setMinLines(2);
                ((ProductData) ((CatalogProductActivity) holder.context).catalogData.getCatalogProductCollection().get(holder.position)).setInWishlist(true);
                ((CatalogProductActivity) holder.context).productAdapter.notifyDataSetChanged();
                // The confirm button is styled after show(), when its view exists, with the
                // contextual_icon_dimens height, a wrapped width, 15 px side margins and 5 px
                // vertical margins.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) holder.context.getResources().getDimension(R.dimen.contextual_icon_dimens));
                params.setMargins(15, 5, 15, 5);
                mDialog.findViewById(R.id.confirm_button).setLayoutParams(params);
                mDialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
                mDialog.findViewById(R.id.confirm_button).setBackground(holder.context.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
            } else {
                // When the add is refused, the server message is shown and the catalog item's
                // wishlist flag is left unchanged.
                SweetAlertDialog mDialog = new SweetAlertDialog(holder.context, SweetAlertDialog.WARNING_TYPE);
                mDialog.setTitleText(holder.productName);
                mDialog.setContentText(response.body().getMessage());
                mDialog.show();
                ((TextView) mDialog.findViewById(R.id.content_text)).setMinLines(2);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) holder.context.getResources().getDimension(R.dimen.contextual_icon_dimens));
                params.setMargins(15, 5, 15, 5);
                mDialog.findViewById(R.id.confirm_button).setLayoutParams(params);
                mDialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
                mDialog.findViewById(R.id.confirm_button).setBackground(holder.context.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
            }
        }
    }
}
