/*
 * Handles the reply to an add-to-wishlist request sent from a product page held by a
 * ProductActionHandler. Response code 3 stores the new auth key and resends the same request
 * through holder.wishlistCallback. Any other reply hides the animation view and stores the key
 * when a body exists. Handling stops if ErrorHelper.checkResponse fails. On success the product is
 * flagged as in the wishlist and rebound to the page; otherwise the server message is shown.
 */
package com.lorvilia.mobikul.handler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.ErrorHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.customer.wishlist.CatalogProductAddToWishlistResponse;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ProductWishlistCallback implements Callback<CatalogProductAddToWishlistResponse> {

    /**
     * Supplies the product view and binding, the qty and wishlistOptions values sent on retry, the
     * product name, the dialog and the callback reused on retry.
     */
    final ProductActionHandler holder;

    ProductWishlistCallback(ProductActionHandler holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(Call<CatalogProductAddToWishlistResponse> call, Throwable t) {
        // holder.dialog must be non-null here, or the dismiss call throws before the error is
        // reported to ErrorHelper.
        holder.dialog.dismiss();
        t.printStackTrace();
        ErrorHelper.handleError(t, holder.productView.getActivity());
    }

    @Override
    public void onResponse(Call<CatalogProductAddToWishlistResponse> call, Response<CatalogProductAddToWishlistResponse> response) {
        // Response code 3: the same request is sent again
        if (response.body() != null && response.body().getResponseCode() == 3) {
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            // This response's auth key is stored first. The retry resends holder.qty
            // and the current text of holder.wishlistOptions with that key, and repeats until another code comes back.
            RetrofitClient.getMobikulRetrofit().create(ApiInterface.class).addToWishlist(SessionHolder.getInstance().getValue(),
                    "YOUR_API_USERNAME", "YOUR_API_PASSWORD", CustomerHelper.getCustomerId(holder.productView.getContext()), holder.qty,
                    CustomerHelper.getStoreId(holder.productView.getContext()), holder.wishlistOptions.toString()).enqueue(holder.wishlistCallback);
        } else {
            // The spinner is hidden and the auth key (when a body came back) stored before
            // checkResponse, so both happen even when the check ends handling.
            holder.productBinding.mLottieView.setVisibility(View.GONE);
            if (response.body() != null) {
                SessionHolder.getInstance().setValue(response.body().getAuthKey());
            }
            // When checkResponse returns false, handling ends with no dialog; the lines below read
            // response.body() without a null check.
            if (!ErrorHelper.checkResponse(holder.productView.getActivity(), response, false)) {
                return;
            }
            // Setting the flag and passing the product back to the binding lets the page redraw
            // its wishlist state before the dialog appears.
            if (response.body().isSuccess()) {

                //Setting isInWishlist to true
                holder.productView.product.setIsInWishlist(true);

                //To notify the view about the wishlist
                holder.productView.binding.setProductData(holder.productView.product);
                SweetAlertDialog mDialog = new SweetAlertDialog(holder.productView.getContext(), SweetAlertDialog.SUCCESS_TYPE);
                mDialog.setTitleText(holder.productName);
                mDialog.setContentText(holder.productView.getContext().getString(R.string.has_been_added_to_your_wishlist));
                mDialog.show();
                ((TextView) mDialog.findViewById(R.id.content_text)).setMinLines(2);
                // The confirm button is styled after show(), when its view exists, with the
                // contextual_icon_dimens height, a wrapped width, 15 px side margins and 5 px
                // vertical margins.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) holder.productView.getResources().getDimension(R.dimen.contextual_icon_dimens));
                params.setMargins(15, 5, 15, 5);
                mDialog.findViewById(R.id.confirm_button).setLayoutParams(params);
                mDialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
                mDialog.findViewById(R.id.confirm_button).setBackground(holder.productView.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
            } else {
                // When the add is refused, the server message is shown under the product name and
                // the product's wishlist flag is left unchanged.
                SweetAlertDialog mDialog = new SweetAlertDialog(holder.productView.getContext(), SweetAlertDialog.WARNING_TYPE);
                mDialog.setTitleText(holder.productName);
                mDialog.setContentText(response.body().getMessage());
                mDialog.show();
                ((TextView) mDialog.findViewById(R.id.content_text)).setMinLines(2);
                // The button styling is the same as in the success dialog, so both outcomes look
                // alike apart from the dialog type.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) holder.productView.getResources().getDimension(R.dimen.contextual_icon_dimens));
                params.setMargins(15, 5, 15, 5);
                mDialog.findViewById(R.id.confirm_button).setLayoutParams(params);
                mDialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
                mDialog.findViewById(R.id.confirm_button).setBackground(holder.productView.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
            }
        }
    }
}
