/*
 * Runs a LinkedIn sign-in inside a WebView: onCreate inflates the layout and then calls
 * startAuthorization, which shows a progress dialog, clears cookies and loads the authorization
 * page. The WebView client and the token callback are each given this activity. requestAccessToken
 * sends the token request through the LinkedIn Retrofit client and hands the reply to
 * tokenCallback, or shows a sign-in error toast when it gets null. binding must be set before
 * startAuthorization runs, and onCreate keeps that order.
 */
package com.lorvilia.mobikul.activity;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.binding.WebViewBinding;
import com.lorvilia.mobikul.model.customer.signin.LinkedinAccessToken;

import retrofit2.Callback;

public class LinkedinLoginActivity extends BaseMobikulActivity {
    WebViewBinding binding;
    ProgressDialog progressDialog;

    private String getAuthorizationUrl() {
        // The redirect_uri is the store URL followed by auth/linkedin, the same value that
        // getAccessTokenUrl sends with the code.
        String auth_url = RetrofitClient.getLinkedinAuthUrl() + "authorization?response_type=code&client_id=YOUR_LINKEDIN_CLIENT_ID&scope=r_emailaddress%20r_basicprofile%20rw_company_admin&state=E3ZYKC1T6H2yP4z123456&redirect_uri=" + RetrofitClient.getStoreUrl() + "auth/linkedin";
        return auth_url;
    }

    /**
     * Builds the relative access token request for the authorization code returned by LinkedIn.
     */
    String getAccessTokenUrl(String authorizationCode) {
        // The result is relative, with no host, and the authorization code is appended as given,
        // without URL encoding.
        String access_token_url = "accessToken?grant_type=authorization_code&code=" + authorizationCode + "&client_id=YOUR_LINKEDIN_CLIENT_ID" + "&redirect_uri=" + RetrofitClient.getStoreUrl() + "auth/linkedin" + "&" + "client_secret=YOUR_LINKEDIN_CLIENT_SECRET";
        return access_token_url;
    }

    /**
     * Built once for each activity instance, so every token request enqueued by requestAccessToken
     * reports to this one callback, which holds this activity.
     */
    private Callback<LinkedinAccessToken> tokenCallback = new LinkedinTokenCallback(this);

    private void startAuthorization() {
        binding.webView.requestFocus(View.FOCUS_DOWN);
        // The indeterminate dialog stays open after this method returns, because nothing in this
        // class dismisses it.
        progressDialog = ProgressDialog.show(this, getResources().getString(R.string.please_wait), getResources().getString(R.string.processing_request_response), true);
        // The client is installed before loadUrl so that it also sees the first page this WebView
        // loads.
        binding.webView.setWebViewClient(new LinkedinWebViewClient(this));
        String authorizationUrl = getAuthorizationUrl();
        Log.d("DEBUG", "init: Linkedin Auth Url:" + authorizationUrl);
        // Start every login without a previous LinkedIn session
        if (Build.VERSION.SDK_INT >= 21) {
            // API 21 and later use the asynchronous removeAllCookies; older releases only have the
            // deprecated removeAllCookie.
            CookieManager.getInstance().removeAllCookies(null);
        } else {
            CookieManager.getInstance().removeAllCookie();
        }
        binding.webView.loadUrl(authorizationUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_linkedin_login);
        startAuthorization();
    }

    void requestAccessToken(String authorizationToken) {
        // A null code sends no request and only shows the sign-in error toast.
        if (authorizationToken != null) {
            RetrofitClient.getLinkedinAuthRetrofit()
                    .create(ApiInterface.class)
                    .getLinkedinAccessTokenReq(authorizationToken)
                    .enqueue(tokenCallback);
        } else {
            Toast.makeText(getApplicationContext(), getString((R.string.sigin_error)), Toast.LENGTH_SHORT).show();
        }
    }
}
