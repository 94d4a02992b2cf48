/*
 * Fills the order detail screen from the server reply. A missing body becomes a failure carrying
 * the HTTP code. Response code 3 refreshes the auth key and repeats the request for the same
 * incrementId. An unsuccessful reply shows its message in the title view, and a successful one
 * binds the order, the reorder handler and the item list.
 */
package com.lorvilia.mobikul.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvilia.mobikul.adapter.OrderItemAdapter;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.handler.ReorderClickHandler;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.ErrorHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.customer.order.OrderDetailResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OrderDetailResponseCallback implements Callback<OrderDetailResponseData> {

    final OrderDetailActivity activity;

    OrderDetailResponseCallback(OrderDetailActivity orderDetailActivity) {
        activity = orderDetailActivity;
    }

    @Override   // retrofit2.Callback
    public void onFailure(Call<OrderDetailResponseData> call, Throwable th) {
                // Every failure path closes the loading dialog and passes the error to
                // ErrorHelper.handleError.
                th.printStackTrace();
                activity.alertDialog.dismiss();
                ErrorHelper.handleError(th, activity);
    }

    @Override   // retrofit2.Callback
    public void onResponse(Call<OrderDetailResponseData> call, Response<OrderDetailResponseData> response) {
                // A body-less reply, such as one with status 500, is handled as a failure with the
                // message HTTP 500.
                if (response.body() == null) {
                    onFailure(call, new Exception("HTTP " + response.code()));
                    return;
                }
                // Code 3 keeps the loading dialog open while the request is re-sent with the new
                // key through the activity's own callback.
                if (response.body().getResponseCode() == 3) {
                    SessionHolder.getInstance().setValue(response.body().getAuthKey());
                    RetrofitClient.getMobikulRetrofit().create(ApiInterface.class).getOrderDetailsData(SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", activity.incrementId, CustomerHelper.getStoreId(activity)).enqueue(activity.orderDetailCallback);
                } else if (!response.body().getSuccess()) {
                    // On failure the server message goes in the title view, which is made visible,
                    // and no order is bound.
                    activity.alertDialog.dismiss();
                    activity.binding.titleView.setText(response.body().getMessage());
                    activity.binding.titleView.setVisibility(View.VISIBLE);
                } else {
                    OrderDetailResponseData orderDetail = response.body();
                    SessionHolder.getInstance().setValue(orderDetail.getAuthKey());
                    // The reorder flag comes from the launching intent and defaults to false, not
                    // from the server.
                    orderDetail.setCanReorder(activity.getIntent().getBooleanExtra("canReorder", false));
                    activity.binding.setOrderDetail(orderDetail);
                    // The binding's position variable gets the order's increment id.
                    activity.binding.setPosition(response.body().getIncrementId());
                    activity.binding.setHandler(new ReorderClickHandler(activity));
                    // Bindings are run at once so the layout is current before the item list is
                    // attached.
                    activity.binding.executePendingBindings();
                    activity.binding.itemsRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    activity.binding.itemsRecyclerView.setAdapter(new OrderItemAdapter(activity, orderDetail.getItems()));
                    // The dialog closes only after the list adapter is set.
                    activity.alertDialog.dismiss();
                }
    }
}
