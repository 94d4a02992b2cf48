/*
 * Shows one customer review. onCreate binds the layout, sets the action bar and reads the review
 * id from the launching intent. It then shows a progress dialog the user cannot cancel and
 * requests the review details for the current store and device. ReviewDetailsResponseCallback,
 * built with this activity, handles the answer.
 */
package com.lorvilia.mobikul.activity;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.ReviewDetailsBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.customer.review.ReviewDetailsResponseData;

import retrofit2.Callback;

public class ReviewActivity extends BaseMobikulActivity {

    ReviewDetailsBinding binding;
    int reviewId;
    /**
     * Final and created with the activity, so one callback instance serves the request made in
     * onCreate.
     */
    final Callback<ReviewDetailsResponseData> reviewCallback = new ReviewDetailsResponseCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_review);
        setHomeAsUpEnabled(true);
        setActionBarTitle(getResources().getString(R.string.my_review_activity_title));
        // A missing reviewId extra falls back to 0, which is still sent to the server.
        reviewId = getIntent().getIntExtra("reviewId",0);
        alertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        alertDialog.getProgressHelper().setBarColor(ContextCompat.getColor(this, R.color.colorAccent));
        alertDialog.setTitleText(getString(R.string.please_wait));
        // The dialog stays until code dismisses it, so the user cannot interact with the screen
        // while the request is pending.
        alertDialog.setCancelable(false);
        alertDialog.show();
        RetrofitClient
                .getMobikulRetrofit()
                .create(ApiInterface.class)
                .getReviewDetails(SessionHolder.getInstance().getValue(),
                        "YOUR_API_USERNAME",
                        "YOUR_API_PASSWORD",
                        CustomerHelper.getStoreId(this),
                        AlertHelper.getDeviceId(),
                        reviewId)
                .enqueue(reviewCallback);
    }

}
