/*
 * Handles the cart-details reply for CartActivity in one of three ways. If ErrorHelper rejects the
 * response, a blocking error dialog appears, and its confirm and cancel actions go to listeners
 * built from this callback. If the body has response code 3, the new auth key is stored and the
 * same request is sent again through the activity's shared callback. Any other accepted body
 * updates the session, badge, binding and virtual flag, then shows either an empty-cart fragment
 * or the item list. A network failure only logs the error and shows a short message.
 */
package com.lorvilia.mobikul.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.adapter.CartItemAdapter;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.fragment.EmptyFragment;
import com.lorvilia.mobikul.handler.CartController;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.ErrorHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.cart.CartDetailsResponse;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CartDetailsCallback implements Callback<CartDetailsResponse> {

    final CartActivity cartActivity;

    CartDetailsCallback(CartActivity cartActivity) {
        this.cartActivity = cartActivity;
    }

    @Override
    public void onFailure(Call<CartDetailsResponse> call, Throwable t) {
        t.printStackTrace();
        AlertHelper.createMessage(cartActivity, cartActivity.getString(R.string.error_request_failed)).show();
    }

    @Override
    public void onResponse(final Call<CartDetailsResponse> call, final Response<CartDetailsResponse> response) {
        if (!ErrorHelper.checkResponse(cartActivity, response, false)) {
            // The dialog is stored in the activity's alertDialog field so the listeners built from
            // this callback can reach it. Touches outside the dialog don't close it, so retry or
            // cancel are the only ways out.
            cartActivity.alertDialog = new SweetAlertDialog(cartActivity, SweetAlertDialog.ERROR_TYPE);
            cartActivity.alertDialog.setContentText(cartActivity.getResources().getString(R.string.error_please_try_again));
            cartActivity.alertDialog.setTitleText(cartActivity.getResources().getString(R.string.error_request_failed));
            cartActivity.alertDialog.setCanceledOnTouchOutside(false);
            cartActivity.alertDialog.showCancelButton(true);
            cartActivity.alertDialog.setConfirmClickListener(new CartErrorRetryListener(this));
            cartActivity.alertDialog.setCancelClickListener(new CartErrorCancelListener(this));
            // The dialog isn't shown for a finishing activity, so no window is added to a screen
            // that is going away.
            if (cartActivity != null && !cartActivity.isFinishing())
                cartActivity.alertDialog.show();
            // Gives the message at least two lines of height, but only when the dialog's content
            // text view is found.
            if (cartActivity.alertDialog != null && cartActivity.alertDialog.findViewById(R.id.content_text) != null) {
                ((TextView) cartActivity.alertDialog.findViewById(R.id.content_text)).setMinLines(2);
            }
            return;
        }

        // response code 3: the session has to be recreated, so the request is sent again
        if (response.body().getResponseCode() == 3) {
            // The new key has to be stored before the retry, because the retry reads the session
            // value back from SessionHolder.
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            RetrofitClient.getMobikulRetrofit().create(ApiInterface.class).getCartDetails(
                    SessionHolder.getInstance().getValue(),
                    "YOUR_API_USERNAME",
                    "YOUR_API_PASSWORD",
                    CustomerHelper.getStoreId(cartActivity),
                    AlertHelper.getScreenWidth(),
                    CustomerHelper.getQuoteId(cartActivity),
                    CustomerHelper.getCustomerId(cartActivity)
            ).enqueue(cartActivity.cartCallback);
            return;
        }

        if (ErrorHelper.checkResponse(cartActivity, response, false)) {
            // The reply's auth key replaces the stored one for later requests.
            SessionHolder.getInstance().setValue(response.body().getAuthKey());

            cartActivity.updateCartBadge(response.body().getCartCount());
            cartActivity.binding.setCartDetails(response.body());
            cartActivity.binding.setHandler(new CartController(cartActivity));
            // Pushes the bound values onto the views now instead of at the next frame, so the
            // layout shows the new cart before the list or fragment is set up.
            cartActivity.binding.executePendingBindings();
            // CartActivity.onActivityResult reads this when it starts checkout.
            cartActivity.isVirtual = response.body().getIsVirtual();

            if (response.body().getItems().size() == 0) {
                cartActivity.binding.progressBar.setVisibility(View.GONE);
                FragmentTransaction fragmentTransaction = cartActivity.getSupportFragmentManager().beginTransaction();
                // Covers the whole activity content with the empty-cart fragment. The state-loss
                // commit lets this run even when the reply arrives after the activity has saved
                // its state.
                fragmentTransaction.replace(android.R.id.content, EmptyFragment.newInstance(R.drawable.ic_vector_empty_cart, cartActivity.getString(R.string.empty_bag), cartActivity.getString(R.string.add_item_to_your_bag_now)), EmptyFragment.class.getSimpleName());
                fragmentTransaction.commitAllowingStateLoss();
            } else {
                cartActivity.binding.itemList.setLayoutManager(new LinearLayoutManager(cartActivity));
                // A new adapter is built for each reply, so the list shows only the latest items
                // instead of appending them.
                cartActivity.binding.itemList.setAdapter(new CartItemAdapter(cartActivity, response.body().getItems()));
            }
        }
    }
}
