/*
 * Logs each resource the web view loads at debug level and returns true from both URL-loading
 * checks, so the web view never navigates to a link itself, and nothing else is done with the URL.
 */
package com.lorvilia.mobikul.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class CmsPageWebViewClient extends WebViewClient {
    final CmsPageDetailsCallback activity;

    CmsPageWebViewClient(CmsPageDetailsCallback activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        Log.d("DEBUG", "onLoadResource: " + url);
        super.onLoadResource(view, url);
    }

    /**
     * The request-based overload serves API 24 and later; the string overload below serves older
     * versions.
     */
    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return true;
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return true;
    }
}
