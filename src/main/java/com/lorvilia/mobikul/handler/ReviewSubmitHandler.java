/*
 * Submits a product review from the CreateReviewFragment inside NewProductActivity. It finds the
 * fragment by the tag equal to its class's simple name, checks through the fragment's rating
 * adapter that every rating is chosen, then validates the text fields. A valid form shows a
 * non-cancellable progress dialog and sends summary, comment, nickname and the collected ratings;
 * an invalid one replaces any open alerts with a required-fields message. The fields it sets are
 * what ReviewCallback reads when resending after a response code of 3, so they must be stored
 * before the request is enqueued.
 */
package com.lorvilia.mobikul.handler;

import android.content.Context;
import android.util.Log;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.adapter.RatingFormAdapter;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.fragment.CreateReviewFragment;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.product.CreateReviewData;

import org.json.JSONObject;

import retrofit2.Callback;

public class ReviewSubmitHandler {
    /**
     * One callback per handler, reused for the first send and every resend.
     */
    Callback<BaseModel> callback = new ReviewCallback(this);

    CreateReviewData review;
    int productId;
    Context context;
    JSONObject formData;
    SweetAlertDialog progressDialog;


    public void submitReview(View view, CreateReviewData review, int id) {
        this.review = review;
        this.productId = id;
        this.context = view.getContext();
        // The view's context must be a NewProductActivity, and the fragment must have been added
        // with its simple class name as tag, or f is null and the next line throws.
        CreateReviewFragment f = (CreateReviewFragment) (((NewProductActivity) context)).getSupportFragmentManager().findFragmentByTag(CreateReviewFragment.class.getSimpleName());

        RatingFormAdapter adapter1 = ((RatingFormAdapter) f.getBinding().reviewList.getAdapter());
        // If any rating is unselected, the adapter shows an alert and the method returns without a
        // request, and the debug log below is skipped.
        if (!adapter1.areAllRatingsSelected()) {
            return;
        }
        // Text validation runs only after every rating is chosen.
        if (review.isFormValidated(context)) {
            // The ratings are read from the same adapter that passed the check above and kept in
            // formData for a possible resend.
            formData = ((RatingFormAdapter) f.getBinding().reviewList.getAdapter()).collectSelectedRatings();
            progressDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.setTitleText(context.getString(R.string.please_wait));
            // Not cancellable, so it stays until ReviewCallback dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();

            RetrofitClient.getMobikulRetrofit()
                    .create(ApiInterface.class)
                    .saveReview(SessionHolder.getInstance().getValue(),
                            "YOUR_API_USERNAME",
                            "YOUR_API_PASSWORD",
                            CustomerHelper.getStoreId(context),
                            CustomerHelper.getCustomerId(context),
                            productId,
                            this.review.getSummary(),
                            this.review.getComment(),
                            this.review.getNickName(),
                            formData
                    )
                    .enqueue(callback);
        } else {
            // Open alerts are dismissed before the required-fields alert is shown.
            AlertHelper.dismissAll((NewProductActivity) this.context);
            AlertHelper.showAlert((NewProductActivity) this.context, this.context.getString(R.string.msg_fill_req_field)).show();
        }
        Log.d("DEBUG", "ProductCreateReviewFragmentHandler onClickSubmitReview: ");
    }

}
