/*
 * Loads one review's details. A missing body or a network error closes the loading dialog and
 * shows a request-failed message. Response code 3 stores the refreshed auth key and asks again for
 * the same reviewId. Otherwise the review, a product navigator and the rating list are bound.
 */
package com.lorvilia.mobikul.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.adapter.ReviewRatingAdapter2;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.handler.ProductNavigator;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.customer.review.ReviewDetailsResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReviewDetailsResponseCallback implements Callback<ReviewDetailsResponseData> {

    final ReviewActivity activity;

    ReviewDetailsResponseCallback(ReviewActivity reviewActivity) {
        activity = reviewActivity;
    }

    @Override   // retrofit2.Callback
    public void onFailure(Call<ReviewDetailsResponseData> call, Throwable th) {
                th.printStackTrace();
                // Unlike some sibling callbacks, this one shows a plain message and does not route
                // the error through ErrorHelper.
                activity.alertDialog.dismiss();
                AlertHelper.showMessage(activity, activity.getString(R.string.error_request_failed)).show();
    }

    @Override   // retrofit2.Callback
    public void onResponse(Call<ReviewDetailsResponseData> call, Response<ReviewDetailsResponseData> response) {
                // The null-body case is handled inline with the same message as onFailure and no
                // HTTP code.
                if (response.body() == null) {
                    activity.alertDialog.dismiss();
                    AlertHelper.showMessage(activity, activity.getString(R.string.error_request_failed)).show();
                    return;
                }
                // Code 3 means only the auth key is refreshed and the same request repeated; the
                // dialog stays open until a later reply.
                if (response.body().getResponseCode() == 3) {
                    SessionHolder.getInstance().setValue(response.body().getAuthKey());
                    // The retry adds the device id along with the store and review ids.
                    RetrofitClient.getMobikulRetrofit().create(ApiInterface.class).getReviewDetails(SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", CustomerHelper.getStoreId(activity), AlertHelper.getDeviceId(), activity.reviewId).enqueue(activity.reviewCallback);
                } else {
                    activity.alertDialog.dismiss();
                    SessionHolder.getInstance().setValue(response.body().getAuthKey());
                    // Binding the whole body lets the layout read the review fields directly.
                    activity.binding.setReviewDetails(response.body());
                    activity.binding.setPresenter(new ProductNavigator());
                    // Bindings are executed before the RecyclerView is set up, so the bound views
                    // are current.
                    activity.binding.executePendingBindings();
                    activity.binding.reviewList.setLayoutManager(new LinearLayoutManager(activity));
                    // Rating rows come from the body's rating data through ReviewRatingAdapter2.
                    activity.binding.reviewList.setAdapter(new ReviewRatingAdapter2(activity, response.body().getRatingData()));
                }
    }
}
