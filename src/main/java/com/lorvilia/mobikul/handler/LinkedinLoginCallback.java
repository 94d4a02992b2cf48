/*
 * Receives LinkedIn profile data and passes it to SignInClickHandler.openSignUp with code 103. A
 * failed call only prints its stack trace, so the user is shown nothing.
 */
package com.lorvilia.mobikul.handler;

import android.util.Log;

import com.lorvilia.mobikul.model.customer.signin.LinkedinUserData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LinkedinLoginCallback implements Callback<LinkedinUserData> {
    final SignInClickHandler host;

    LinkedinLoginCallback(SignInClickHandler host) {
        this.host = host;
    }

    @Override
    public void onFailure(Call<LinkedinUserData> call, Throwable t) {
        t.printStackTrace();
    }

    @Override
    public void onResponse(Call<LinkedinUserData> call, Response<LinkedinUserData> response) {
        if (response.body() == null) {
            // An empty body, as on an HTTP error status, goes to onFailure with the status code in
            // the exception message.
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        Log.d("DEBUG", "onResponse: " + response.body().getFirstName() + response.body().getLastName() + response.body().getEmailAddress() + response.body().getPictureUrl());
        host.openSignUp(null, response.body(), null, 103);
    }
}
