/*
 * Handles the server reply to an add-to-cart request and drives the upload of cart items stored on
 * the device. A reply with code 3 stores the returned auth key in SessionHolder and resends the
 * same item. Any other reply removes the item's local entry and records rejected items in a
 * separate store with the server message. On success it also saves a guest quote id, updates the
 * cart badge and, when the network is up, sends the first stored offline item. The CartItem is
 * shared, mutable state: its fields are overwritten with each item sent, and every request is
 * enqueued with item.callback.
 */
package com.lorvilia.mobikul.cart;

import android.database.Cursor;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.BaseMobikulActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.ErrorHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.product.ProductAddToCartResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AddToCartCallback implements Callback<ProductAddToCartResponse> {
    /**
     * Mutable request context; the lines below overwrite its ids, quantity, params and name, so
     * after a resend it describes the last item sent, not the one this callback was built for.
     */
    final CartItem item;

    AddToCartCallback(CartItem item) {
        this.item = item;
    }

    @Override
    public void onResponse(Call<ProductAddToCartResponse> call, Response<ProductAddToCartResponse> response) {
        // A reply without a body is dropped, and the local entry is not deleted here.
        if (response.body() == null) {
            return;
        }
        // Response code 3: send the same item again.
        if (response.body().getResponseCode() == 3) {
            // The retry below reads the key back from SessionHolder, so it must be stored first.
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            // Quote id rule, also used below: use the stored quote id only for a guest item
            // without its own quote. Example: stored 42, item quoteId 0 and customerId 0 gives 42;
            // with customerId 7 it gives the item's quoteId.
            RetrofitClient.getMobikulRetrofit()
                    .create(ApiInterface.class)
                    .addToCart(
                            SessionHolder.getInstance().getValue(),
                            "api_user",
                            "API_PASSWORD_PLACEHOLDER",
                            item.customerId,
                            item.productId,
                            item.qty,
                            item.params,
                            CustomerHelper.getQuoteId(item.activity) != 0 && item.quoteId == 0 && item.customerId == 0 ? CustomerHelper.getQuoteId(item.activity) : item.quoteId,
                            item.storeId)
                    .enqueue(item.callback);
        } else {
            if (!response.body().isSuccess()) {
                new ToastHelper().showToast(item.activity, item.activity.getString(R.string.sync_cart_with_server_error_message, item.productName));
                // Rejected items are kept with the quote id and message from the reply, so the
                // server's reason stays with the item.
                item.database.addToUnsuccessfulCart(
                        item.storeId,
                        item.productId,
                        item.qty,
                        item.params.toString(),
                        response.body().getQuoteId(),
                        item.customerId,
                        item.productName,
                        response.body().getMessage());
            }

            // Runs for both outcomes. The key uses the item's own quoteId, not the one resolved
            // for the request, and params in its JSON string form, matching the string read back
            // from the cursor below.
            item.database.deleteCartEntry(item.storeId, item.productId, item.params.toString(), item.quoteId, item.customerId);

            if (response.body().isSuccess()) {
                // Only for the first guest cart: when neither the item nor the stored customer
                // data has a quote or customer id, the server's new quote id is saved for later
                // requests.
                if (item.quoteId == 0 && item.customerId == 0 && CustomerHelper.getQuoteId(item.activity) == 0 && CustomerHelper.getCustomerId(item.activity) == 0) {
                    CustomerHelper.setQuoteId(item.activity, response.body().getQuoteId());
                }

                // A count of zero leaves the badge as it was; the activity must be a
                // BaseMobikulActivity or the cast throws.
                if (response.body().getCartCount() > 0) {
                    ((BaseMobikulActivity) item.activity).updateCartBadge(response.body().getCartCount());
                }

                if (ErrorHelper.isNetworkAvailable(item.activity)) {
                    // Send the next stored cart item, if any.
                    try {
                        Cursor cursor = item.database.getCartOfflineItems();
                        // Only the first stored row is sent; the cursor is not iterated, and an
                        // empty cursor sends nothing.
                        cursor.moveToFirst();
                        if (cursor.getCount() > 0) {
                            item.storeId = cursor.getInt(cursor.getColumnIndex("storeId"));
                            item.productId = cursor.getInt(cursor.getColumnIndex("productId"));
                            item.quoteId = cursor.getInt(cursor.getColumnIndex("quoteId"));
                            item.customerId = cursor.getInt(cursor.getColumnIndex("customerId"));
                            item.qty = cursor.getInt(cursor.getColumnIndex("qty"));
                            // params is stored as a JSON string; a malformed value throws, is
                            // caught below, and no further item is sent.
                            item.params = new JSONObject(cursor.getString(cursor.getColumnIndex("params")));
                            item.productName = cursor.getString(cursor.getColumnIndex("productName"));
                            RetrofitClient.getMobikulRetrofit()
                                    .create(ApiInterface.class)
                                    .addToCart(
                                            SessionHolder.getInstance().getValue(),
                                            "api_user",
                                            "API_PASSWORD_PLACEHOLDER",
                                            item.customerId,
                                            item.productId,
                                            item.qty,
                                            item.params,
                                            CustomerHelper.getQuoteId(item.activity) != 0 && item.quoteId == 0 && item.customerId == 0 ? CustomerHelper.getQuoteId(item.activity) : item.quoteId,
                                            item.storeId)
                                    .enqueue(item.callback);
                        }
                        cursor.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Call<ProductAddToCartResponse> call, Throwable t) {
    }
}
