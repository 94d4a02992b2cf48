/*
 * When its activity is created, sends one request for the customer's reviews. The request carries
 * the session key, the API credentials, the customer id, page 1, the store id and the screen
 * width.
 */
package com.lorvilia.mobikul.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.ReviewListBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.customer.review.ReviewListResponseData;

import retrofit2.Callback;

/**
 * Shows the customer's reviews. The request is sent from onActivityCreated, and ReviewListCallback
 * writes the result into binding.
 */
public class ReviewAddressFragment extends Fragment {

    /**
     * Package-private so ReviewListCallback can fill it. It is set in onCreateView, which runs
     * before onActivityCreated sends the request.
     */
    ReviewListBinding binding;
    /**
     * Created with the fragment, so the first request and any resend after a code 3 reply report
     * to the same callback object.
     */
    final Callback<ReviewListResponseData> reviewCallback = new ReviewListCallback(this);

    public static ReviewAddressFragment newInstance() {
        return new ReviewAddressFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_review_address, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The page is fixed at 1; no later page is requested from this fragment.
        RetrofitClient.getMobikulRetrofit().create(ApiInterface.class).getReviewListData(SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", CustomerHelper.getCustomerId(getContext()), 1, CustomerHelper.getStoreId(getContext()), AlertHelper.getScreenWidth()).enqueue(reviewCallback);
    }
}
