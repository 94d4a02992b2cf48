/*
 * Processes the sign-in response for FingerprintLogin, reading the credentials, mobile flag,
 * progress dialog and fingerprint state from that owner. Code 3 refreshes the session key and
 * replays the sign-in with the same arguments and this callback. Other codes close the progress
 * dialog and either complete the login or show the server's error. A successful login updates the
 * cart badge, session key, analytics and saved customer session before choosing between offering
 * fingerprint setup and finishing the activity with RESULT_OK.
 */
package com.lorvilia.mobikul.handler;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.firebase.AnalyticsTracker;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.ErrorHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.customer.signin.SignInResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LoginResponseCallback implements Callback<SignInResponseData> {
    final FingerprintLogin owner;

    LoginResponseCallback(FingerprintLogin owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<SignInResponseData> call, Throwable t) {
        owner.progressDialog.dismiss();
        // The message shown is left to ErrorHelper; the owner's context must be the login
        // activity.
        ErrorHelper.handleError(t, ((LoginAndSignUpActivity) owner.context));
    }

    @Override
    public void onResponse(Call<SignInResponseData> call, Response<SignInResponseData> response) {
        if (response.body() == null) {
            // An empty body, such as on an HTTP error status, goes through the same failure path
            // with the status code in the message.
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        // Response code 3: send the sign in request again with the current session value
        if (response.body().getResponseCode() == 3) {
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            // Rebuilt from the owner's current fields, so the screen width, quote id, store id and
            // push token are read again.
            call = RetrofitClient.getMobikulRetrofit().create(ApiInterface.class).getSignInData(SessionHolder.getInstance().getValue(),
                    "API_USERNAME", "API_PASSWORD", owner.username, owner.password, AlertHelper.getScreenWidth(),
                    CustomerHelper.getQuoteId(owner.context), CustomerHelper.getStoreId(owner.context), 1,
                    owner.context.getResources().getDisplayMetrics().density, FirebaseInstanceId.getInstance().getToken(), owner.mobile);
            // Reuses this callback, so a repeated code 3 sends again while the progress dialog
            // stays up.
            call.enqueue(this);
        } else {
            owner.progressDialog.dismissWithAnimation();
            if (response.body().getSuccess()) {
                ((LoginAndSignUpActivity) owner.context).updateCartBadge(response.body().getCartCount());
                // The key is saved only on success here; a failed login leaves the previous key in
                // SessionHolder.
                SessionHolder.getInstance().setValue(response.body().getAuthKey());
                Toast.makeText(owner.context, owner.context.getString(R.string.login_successful_message), Toast.LENGTH_SHORT).show();
                AnalyticsTracker.logLogin(owner.context, response.body().getCustomerId(), response.body().getCustomerName());
                owner.saveCustomerSession(response.body());
                //Show the fingerprint setting dialog if fingerprint is enabled and it is not
                //authenticated with fingerprint
                if (!owner.authenticatedWithFingerprint && owner.binding.binding.getSignInData().isFingerPrintEnable()) {
                    // The email from the response, not the typed username, is passed along with
                    // the typed password.
                    owner.showFingerprintUpdateDialog(response.body().getCustomerEmail(), owner.password);
                } else {
                    // An empty result intent; RESULT_OK alone tells the calling screen the login
                    // went through.
                    Intent intent = new Intent();
                    ((LoginAndSignUpActivity) owner.context).setResult(Activity.RESULT_OK, intent);
                    ((LoginAndSignUpActivity) owner.context).finish();
                }
            } else {
                // The progress dialog was already dismissed above, so only this error dialog
                // remains.
                AlertHelper.createErrorDialog(((LoginAndSignUpActivity) owner.context), response.body().getMessage()).show();
            }
        }
    }
}
