/*
 * Handles the order-review data request from OrderReviewPresenter. Code 3 saves the new auth key
 * and resends the review request through the same callback, using the presenter's
 * shippingMethodCode and paymentMethod. Any other answer closes the progress dialog and saves the
 * key. On success it adds OrderReviewFragment over the checkout container with the response data;
 * otherwise it shows the server's message.
 */
package com.lorvilia.mobikul.handler;

import androidx.fragment.app.FragmentTransaction;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.CheckoutActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.fragment.OrderReviewFragment;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.checkout.OrderReviewRequestData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OrderReviewCallback implements Callback<OrderReviewRequestData> {

    final OrderReviewPresenter presenter;

    OrderReviewCallback(final OrderReviewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<OrderReviewRequestData> call, Throwable error) {
        error.printStackTrace();
        presenter.progressDialog.dismiss();
        AlertHelper.makeMessage((CheckoutActivity) presenter.context, presenter.context.getString(R.string.error_request_failed)).show();
    }

    @Override
    public void onResponse(Call<OrderReviewRequestData> call, Response<OrderReviewRequestData> responseBody) {
        // A null body, as Retrofit gives for a non-2xx status, is sent to onFailure with the HTTP
        // code, so the dialog is closed there.
        if (responseBody.body() == null) {
            onFailure(call, new Exception("HTTP " + responseBody.code()));
            return;
        }
        if (responseBody.body().getResponseCode() == 3) {
            SessionHolder.getInstance().setValue(responseBody.body().getAuthKey());
            // Arguments match submitOrderReview: the five empty strings sit between the shipping
            // code and the payment code.
            RetrofitClient
                    .getMobikulRetrofit()
                    .create(ApiInterface.class)
                    .getOrderReviewData(SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD",
                            CustomerHelper.getStoreId(presenter.context), CustomerHelper.getQuoteId(presenter.context), CustomerHelper.getCustomerId(presenter.context),
                            presenter.shippingMethodCode, "", "", "", "",
                            "", presenter.paymentMethod)
                    .enqueue(presenter.orderReviewCallback);
        } else {
            presenter.progressDialog.dismiss();
            SessionHolder.getInstance().setValue(responseBody.body().getAuthKey());
            if (responseBody.body().isSuccess()) {
                final FragmentTransaction ft = ((CheckoutActivity) presenter.context).getSupportFragmentManager().beginTransaction();
                // add rather than replace keeps the earlier checkout fragment under it. The
                // back-stack entry lets back remove the review and show that fragment again.
                ft.add(R.id.container, OrderReviewFragment.newInstance(responseBody.body()), OrderReviewFragment.class.getSimpleName());
                ft.addToBackStack(OrderReviewFragment.class.getSimpleName() + "backstack");
                ft.commit();
            } else {
                AlertHelper.makeMessage((CheckoutActivity) presenter.context, responseBody.body().getMessage()).show();
            }
        }
    }
}
