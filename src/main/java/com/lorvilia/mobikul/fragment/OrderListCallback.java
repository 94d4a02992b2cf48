/*
 * Receives the order-list reply for OrderListFragment. A missing body is dropped. Code 3 stores
 * the new session key and sends the same page request again through the fragment's shared
 * callback. Any other reply with a non-empty list goes to showOrders, and failures go to
 * ErrorHelper.
 */
package com.lorvilia.mobikul.fragment;

import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.ErrorHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.customer.order.OrderListResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OrderListCallback implements Callback<OrderListResponseData> {
    final OrderListFragment fragment;

    OrderListCallback(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<OrderListResponseData> call, Throwable t) {
        t.printStackTrace();
        ErrorHelper.handleError(t, fragment.getActivity()); /*handling errors*/
    }

    @Override
    public void onResponse(Call<OrderListResponseData> call, Response<OrderListResponseData> response) {
        // Retrofit gives a null body for non-2xx replies, so those end here silently with no error
        // shown.
        if (response.body() == null) {
            return;
        }
        // Code 3 means the request is sent again with the reply's auth key, through the same callback.
        if (response.body().getResponseCode() == 3) {
            // The key is stored first because the resend reads it back from SessionHolder.
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            // response code 3: the same request is sent again
            RetrofitClient.getMobikulRetrofit().create(ApiInterface.class).getOrderListData(SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", CustomerHelper.getStoreId(fragment.getContext()), CustomerHelper.getCustomerId(fragment.getContext()), fragment.page).enqueue(fragment.orderCallback);
        } else if (response.body().getOrderList() != null && response.body().getOrderList().size() != 0) {
            // An empty or missing list leaves the shown list and the page counter unchanged.
            fragment.showOrders(response.body());
        }
    }
}
