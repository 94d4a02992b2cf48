/*
 * Handles the review-list reply for ReviewAddressFragment. When ErrorHelper.checkResponse rejects
 * a reply, handling stops. Code 3 stores the new session key and sends the identical page-1
 * request again through the fragment's shared callback. Any other code stores the key, binds the
 * whole response, fills the list when it has entries and closes the host activity's alert dialog.
 * Failures go to ErrorHelper.
 */
package com.lorvilia.mobikul.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvilia.mobikul.activity.BaseMobikulActivity;
import com.lorvilia.mobikul.adapter.ReviewAdapter;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.ErrorHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.customer.review.ReviewListResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReviewListCallback implements Callback<ReviewListResponseData> {
    final ReviewAddressFragment fragment;

    ReviewListCallback(ReviewAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<ReviewListResponseData> call, Throwable t) {
        t.printStackTrace();
        ErrorHelper.handleError(t, fragment.getActivity()); /*handling errors*/
    }

    @Override
    public void onResponse(Call<ReviewListResponseData> call, Response<ReviewListResponseData> response) {
        // The body is read only after checkResponse returns true; when it returns false nothing
        // else runs.
        if (!ErrorHelper.checkResponse(fragment.getActivity(), response, false)) {
            return;
        }
        if (response.body().getResponseCode() == 3) {
            // response code 3: the same request is sent again
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            RetrofitClient.getMobikulRetrofit().create(ApiInterface.class).getReviewListData(SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", CustomerHelper.getCustomerId(fragment.getContext()), 1, CustomerHelper.getStoreId(fragment.getContext()), AlertHelper.getScreenWidth()).enqueue(fragment.reviewCallback);
        } else {
            //For setting the session key
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            // The response is bound before the list check, so an empty list still updates the
            // bound data.
            fragment.binding.setReview(response.body());
            // With no reviews, the list gets no layout manager or adapter here.
            if (response.body().getReviewList() != null && response.body().getReviewList().size() != 0) {
                fragment.binding.reviewList.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
                fragment.binding.reviewList.setAdapter(new ReviewAdapter(fragment.getContext(), response.body().getReviewList()));
            }
            // The cast needs fragment.getActivity() to return a BaseMobikulActivity. Its alertDialog
            // is dismissed only when it exists.
            if (fragment.getActivity() != null && ((BaseMobikulActivity) fragment.getActivity()).alertDialog != null) {
                ((BaseMobikulActivity) fragment.getActivity()).alertDialog.dismiss();
            }
        }
    }
}
