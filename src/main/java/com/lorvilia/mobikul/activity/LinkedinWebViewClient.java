/*
 * WebView client for LinkedinLoginActivity's sign-in page. It closes the progress dialog when a
 * page finishes loading and intercepts each URL load. A URL under the store's auth/linkedin path
 * is parsed for its state and code query parameters; any other URL is loaded into the activity's
 * web view. A matching state with a code starts the activity's access token request, and a missing
 * code finishes the activity as cancelled.
 */
package com.lorvilia.mobikul.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorvilia.mobikul.connection.RetrofitClient;

class LinkedinWebViewClient extends WebViewClient {
    final LinkedinLoginActivity activity;

    LinkedinWebViewClient(LinkedinLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {

        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Only URLs beginning with the store URL plus "auth/linkedin" are treated as the sign-in
        // redirect.
        if (url.startsWith(RetrofitClient.getStoreUrl() + "auth/linkedin")) {
            Log.i("Authorize", "");
            Uri uri = Uri.parse(url);

            Log.d("DEBUG", "shouldOverrideUrlLoading: Linkedin Uri:" + uri.getPath());
            String stateToken = uri.getQueryParameter("state");

            // A missing or different state value stops handling here: the load is consumed and the
            // activity stays open.
            if (stateToken == null || !stateToken.equals("E3ZYKC1T6H2yP4z123456")) {
                Log.d("DEBUG", "shouldOverrideUrlLoading: State token doesn't match");
                return true;
            }

            String authorizationToken = uri.getQueryParameter("code");
            if (authorizationToken == null) {
                Log.d("DEBUG", "shouldOverrideUrlLoading: The user doesn't allow authorization.");
                Intent intent = new Intent();
                // The message is passed as the data Uri of the result Intent.
                intent.setData(Uri.parse("The user doesn't allow authorization."));
                activity.setResult(Activity.RESULT_CANCELED, intent);
                activity.finish();
                return true;
            }
            Log.d("DEBUG", "shouldOverrideUrlLoading: Auth token received");

            // The authorization code is first turned into a token URL, and that URL is then
            // requested.
            String accessTokenUrl = activity.getAccessTokenUrl(authorizationToken);
            activity.requestAccessToken(accessTokenUrl);
        } else {
            Log.d("DEBUG", "shouldOverrideUrlLoading: Redirecting to: " + url);
            activity.binding.webView.loadUrl(url);
        }
        // Every URL returns true, so the WebView never loads a page by itself. Other pages load
        // only through the loadUrl call above.
        return true;
    }
}
