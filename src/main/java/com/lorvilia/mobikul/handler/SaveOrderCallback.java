/*
 * Finishes or retries the save-order request from OrderPlacer. Code 3 stores the new auth key and
 * resends saveOrder through the placer's same callback. A null body shows the request-failed
 * message. Any other answer closes the progress dialog and saves the key. On success it zeroes the
 * stored cart count and opens OrderPlacedActivity with the increment id and reorder flag;
 * otherwise it shows the server's message.
 */
package com.lorvilia.mobikul.handler;

import android.content.Intent;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.CheckoutActivity;
import com.lorvilia.mobikul.activity.OrderPlacedActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.checkout.SaveOrderResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SaveOrderCallback implements Callback<SaveOrderResponse> {

    final OrderPlacer placer;

    SaveOrderCallback(final OrderPlacer placer) {
        this.placer = placer;
    }

    @Override
    public void onFailure(Call<SaveOrderResponse> call, Throwable error) {
        // The message is shown on the checkout screen, so placer.context must be a
        // CheckoutActivity.
        error.printStackTrace();
        AlertHelper.makeMessage((CheckoutActivity) placer.context, placer.context.getString(R.string.error_request_failed)).show();
    }

    @Override
    public void onResponse(Call<SaveOrderResponse> call, Response<SaveOrderResponse> responseBody) {
        // The code-3 test is guarded by the null check, so a missing body falls to the next branch
        // instead of throwing.
        if (responseBody.body() != null && responseBody.body().getResponseCode() == 3) {
            SessionHolder.getInstance().setValue(responseBody.body().getAuthKey());
            RetrofitClient
                    .getMobikulRetrofit()
                    .create(ApiInterface.class)
                    .saveOrder(SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", CustomerHelper.getStoreId(placer.context),
                            CustomerHelper.getQuoteId(placer.context), CustomerHelper.getCustomerId(placer.context))
                    .enqueue(placer.saveOrderCallback);
        } else if (responseBody.body() == null) {
            AlertHelper.makeMessage((CheckoutActivity) placer.context, placer.context.getString(R.string.error_request_failed)).show();
        } else {
            placer.progressDialog.dismiss();
            SessionHolder.getInstance().setValue(responseBody.body().getAuthKey());
            if (responseBody.body().isSuccess()) {
                // The cart count is cleared twice: once through the helper, and once written
                // straight into the customerPreference store under cartCount.
                CustomerHelper.setCartCount(placer.context, 0);
                CustomerHelper.getSharedPreferenceEditor(placer.context, "customerPreference").putInt("cartCount", 0).apply();
                final Intent orderPlacedActivity = new Intent(placer.context, OrderPlacedActivity.class);
                // These extras use the same keys that OrderNavigator.openOrderDetail sets,
                // incrementId and canReorder.
                orderPlacedActivity.putExtra("incrementId", responseBody.body().getIncrementId());
                orderPlacedActivity.putExtra("canReorder", responseBody.body().isCanReorder());
                placer.context.startActivity(orderPlacedActivity);
            } else {
                AlertHelper.makeMessage((CheckoutActivity) placer.context, responseBody.body().getMessage()).show();
            }
        }
    }
}
