package com.lorvilia.mobikul.handler;

import android.os.Bundle;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.helper.AlertHelper;

/**
 * Outcome of a Facebook login started by SignInClickHandler. On success it asks for the user's
 * profile, which FacebookLoginCallback hands on to sign-up. A cancelled login does nothing.
 */
class FacebookLoginCallback2 implements FacebookCallback<LoginResult> {
    final SignInClickHandler loginHandler;

    FacebookLoginCallback2(SignInClickHandler loginHandler) {
        this.loginHandler = loginHandler;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new FacebookLoginCallback(this));
        // the profile fields that LoginAndSignUpActivity reads
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,first_name,last_name,email,gender,picture");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException error) {
        error.printStackTrace();
        AlertHelper.makeSnackbar(loginHandler.fragment.getActivity(), loginHandler.fragment.getString(R.string.sigin_error)).show();
    }
}
