/*
 * Receives the Graph API user JSON after a Facebook login, logs the Facebook session out, and
 * passes the JSON to the login handler's openSignUp with code 104. Errors show a sign-in error
 * snackbar.
 */
package com.lorvilia.mobikul.handler;

import android.util.Log;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.helper.AlertHelper;

import org.json.JSONObject;

class FacebookLoginCallback implements com.facebook.GraphRequest.GraphJSONObjectCallback {
    final FacebookLoginCallback2 owner;

    FacebookLoginCallback(FacebookLoginCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted(JSONObject object, com.facebook.GraphResponse response) {
        try {
            // A null object throws here and lands in the catch, which also logs out.
            Log.d("DEBUG", "Facebook JSON : " + object.toString());
            com.facebook.login.LoginManager.getInstance().logOut();
            owner.loginHandler.openSignUp(null, null, object, 104);
        } catch (Exception e) {
            AlertHelper.makeSnackbar(owner.loginHandler.fragment.getActivity(), owner.loginHandler.fragment.getString(R.string.sigin_error)).show();
            com.facebook.login.LoginManager.getInstance().logOut();
            e.printStackTrace();
        }
    }
}
