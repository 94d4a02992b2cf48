/*
 * Receives wishlist pages for WishlistActivty. A failure dismisses the progress dialog, prints the
 * stack trace and reports through ErrorHelper. Response code 3 saves the new auth key and requests
 * the same page again through activity.responseCallback. Any other reply closes the dialog and
 * saves the key, and if ErrorHelper.checkResponse accepts the reply, its page is appended to the
 * activity's data.
 */
package com.lorvilia.mobikul.activity;

import android.util.Log;

import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.ErrorHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.customer.wishlist.WishListResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class WishlistCallback implements retrofit2.Callback<WishListResponseData> {
    final WishlistActivty activity;

    WishlistCallback(WishlistActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<WishListResponseData> call, Throwable t) {
        activity.alertDialog.dismiss();
        t.printStackTrace();
        ErrorHelper.handleError(t, activity);
    }

    @Override
    public void onResponse(Call<WishListResponseData> call, Response<WishListResponseData> response) {
        // A missing body only closes the dialog; unlike onFailure, no error is reported.
        if (response.body() == null) {
            activity.alertDialog.dismiss();
            return;
        }
        // response code 3: the auth key was rejected, so the request is sent again
        if (response.body().getResponseCode() == 3) {
            // The dialog stays open while the retry runs with the new key and the same store,
            // customer, screen width and page.
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            RetrofitClient.getMobikulRetrofit()
                    .create(ApiInterface.class)
                    .getWishListData(SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD",
                            CustomerHelper.getStoreId(activity),
                            CustomerHelper.getCustomerId(activity),
                            AlertHelper.getScreenWidth(),
                            activity.page).enqueue(activity.responseCallback);
        }else {
            activity.alertDialog.dismiss();
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            // checkResponse runs once for this log line and again for the guard below, each time
            // with false as its third argument.
            Log.d("DEBUG", "WishlistActivty onResponse :  " + ErrorHelper.checkResponse(activity, response, false));
            // Only a response that passes the check is appended, so a rejected page adds nothing.
            if(ErrorHelper.checkResponse(activity, response, false))
                activity.appendWishlistData(response.body());
        }
    }
}
