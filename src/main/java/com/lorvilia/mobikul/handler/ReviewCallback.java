/*
 * Handles the reply to a review sent by ReviewSubmitHandler, reading that handler's context,
 * product id, review and rating data. A null body only closes the progress dialog, with no
 * message. A response code of 3 stores the returned auth key and sends the same review and ratings
 * again, keeping the dialog open. Any other code closes the dialog, stores the key, and on success
 * shows the server message and pops the top back-stack entry; on failure it shows the message in
 * an alert.
 */
package com.lorvilia.mobikul.handler;

import android.widget.Toast;

import com.lorvilia.mobikul.activity.BaseMobikulActivity;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.ErrorHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReviewCallback implements Callback<BaseModel> {

    final ReviewSubmitHandler handler;

    ReviewCallback(ReviewSubmitHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onFailure(Call<BaseModel> call, Throwable t) {
        handler.progressDialog.dismiss();
        t.printStackTrace();
        // handler.context must be a NewProductActivity here, or the cast throws.
        ErrorHelper.handleError(t, ((NewProductActivity) handler.context));
    }

    @Override
    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
        if (response.body() == null) {
            // Unlike a network failure, an empty reply shows nothing to the user.
            handler.progressDialog.dismiss();
            return;
        }
        // Response code 3: the same review is sent again
        if (response.body().getResponseCode() == 3) {
            // Saved first because the resend reads the session value back from SessionHolder.
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            RetrofitClient.getMobikulRetrofit()
                    .create(ApiInterface.class)
                    .saveReview(SessionHolder.getInstance().getValue(),
                            "YOUR_API_USERNAME",
                            "YOUR_API_PASSWORD",
                            CustomerHelper.getStoreId(handler.context),
                            CustomerHelper.getCustomerId(handler.context),
                            handler.productId,
                            handler.review.getSummary(),
                            handler.review.getComment(),
                            handler.review.getNickName(),
                            handler.formData)
                    .enqueue(handler.callback);

        } else {
            handler.progressDialog.dismiss();
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            if (response.body().isSuccess()) {
                // The toast shows the server message before popBackStack, which is asynchronous,
                // removes the top fragment entry.
                Toast.makeText(handler.context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                ((androidx.appcompat.app.AppCompatActivity) handler.context).getSupportFragmentManager().popBackStack();
            } else {
                // The alert needs handler.context to be a BaseMobikulActivity.
                AlertHelper.showAlert((BaseMobikulActivity) handler.context, response.body().getMessage()).show();
            }

        }
    }
}
