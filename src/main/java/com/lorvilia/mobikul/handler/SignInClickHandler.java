package com.lorvilia.mobikul.handler;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.LinkedinLoginActivity;
import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.fragment.LoggedOutHeaderFragment;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.model.customer.signin.LinkedinUserData;

import org.json.JSONObject;

import java.util.Arrays;

/**
 * Buttons of the logged-out drawer header: sign in, sign up, and sign in with Google, Facebook or
 * LinkedIn. A social sign-in opens sign-up pre-filled with the account's profile. Request codes:
 * 0 sign in, 1 sign up, 102 Google, 103 LinkedIn, 104 Facebook.
 */
public class SignInClickHandler {

    final LoggedOutHeaderFragment fragment;

    public SignInClickHandler(LoggedOutHeaderFragment fragment) {
        this.fragment = fragment;
    }

    public void onLoginClick(View view) {
        Intent intent = new Intent(view.getContext(), LoginAndSignUpActivity.class);
        intent.putExtra("selectPage", 0);
        fragment.getActivity().startActivityForResult(intent, 0);
    }

    public void onSignUpClick(View view) {
        Intent intent = new Intent(view.getContext(), LoginAndSignUpActivity.class);
        intent.putExtra("selectPage", 1);
        fragment.getActivity().startActivityForResult(intent, 1);
    }

    public void onGoogleSignInClick(View view) {
        fragment.startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(fragment.googleApiClient), 102);
    }

    public void onFacebookSignInClick(View view) {
        LoginManager.getInstance().registerCallback(fragment.facebookCallbackManager, new FacebookLoginCallback2(this));
        LoginManager.getInstance().logInWithReadPermissions(fragment, Arrays.asList("public_profile", "email"));
    }

    public void onLinkedinSignInClick(View view) {
        fragment.startActivityForResult(new Intent(view.getContext(), LinkedinLoginActivity.class), 103);
    }

    /**
     * Results of the sign-ins started by the fragment: Facebook's go to its CallbackManager, a
     * Google account opens sign-up, and a LinkedIn access token fetches the LinkedIn profile.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        fragment.facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 102) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result.isSuccess()) {
                openSignUp(result.getSignInAccount(), null, null, 102);
            } else {
                AlertHelper.makeSnackbar(fragment.getActivity(), fragment.getString(R.string.sigin_error)).show();
            }
        } else if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
            RetrofitClient.getLinkedinAuthRetrofit()
                    .create(ApiInterface.class)
                    .getLinkedinUserData(RetrofitClient.getLinkedinApiUrl() + "people/~:(id,first-name,last-name,email-address,picture-url)?format=json&oauth2_access_token=" + data.getStringExtra("accessToken"))
                    .enqueue(new LinkedinLoginCallback(this));
        }
    }

    /**
     * Opens the sign-up tab, which signs up at once with the profile of the one account given.
     */
    public void openSignUp(GoogleSignInAccount googleAccount, LinkedinUserData linkedinData, JSONObject facebookData, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), LoginAndSignUpActivity.class);
        intent.putExtra("isSocial", 1);
        intent.putExtra("selectPage", 1);
        if (googleAccount != null) {
            intent.putExtra("googleUserData", googleAccount);
        }
        if (linkedinData != null) {
            intent.putExtra("linkedInUserData", linkedinData);
        }
        if (facebookData != null) {
            intent.putExtra("facebookUserData", facebookData.toString());
        }
        fragment.getActivity().startActivityForResult(intent, requestCode);
    }
}
