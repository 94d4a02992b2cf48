/*
 * Handles the LinkedIn access token reply for LinkedinLoginActivity. A successful response with a
 * positive expiry and a non-null token finishes the activity with RESULT_OK and puts the token in
 * the "accessToken" extra. A network failure finishes the activity with RESULT_CANCELED.
 */
package com.lorvilia.mobikul.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.lorvilia.mobikul.model.customer.signin.LinkedinAccessToken;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LinkedinTokenCallback implements Callback<LinkedinAccessToken> {
    final LinkedinLoginActivity activity;

    LinkedinTokenCallback(LinkedinLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<LinkedinAccessToken> call, Throwable t) {
        t.printStackTrace();
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }

    @Override
    public void onResponse(Call<LinkedinAccessToken> call, Response<LinkedinAccessToken> response) {
        // If the response is not successful, or the expiry or token check fails, this method
        // neither sets a result nor finishes the activity.
        if (response.isSuccessful()) {
            int expiresIn = response.body().getExpiresIn();
            String accessToken = response.body().getAccessToken();
            Log.d("DEBUG", "onResponse: Access token recieved");

            // Both conditions must hold. For example, a token with expiresIn 0 is not returned.
            if (expiresIn > 0 && accessToken != null) {
                Intent intent = new Intent();
                intent.putExtra("accessToken", accessToken);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();// kill this activity
            }
        }
    }
}
