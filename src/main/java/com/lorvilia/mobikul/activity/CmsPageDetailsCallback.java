/*
 * Handles the CMS page request for CMSPageDetailsActivity. A failure dismisses the progress dialog
 * and goes to ErrorHelper. A response code of 3 stores the returned auth key and resends the same
 * page request through activity.cmsPageCallback. Any other body sets the title, fills the binding
 * and prepares the web view, and then the dialog is dismissed.
 */
package com.lorvilia.mobikul.activity;

import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.ErrorHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.CMSPageDataResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CmsPageDetailsCallback implements retrofit2.Callback<CMSPageDataResponse> {
    final CMSPageDetailsActivity activity;

    CmsPageDetailsCallback(CMSPageDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<CMSPageDataResponse> call, Throwable t) {
        activity.alertDialog.dismiss();
        ErrorHelper.handleError(t, activity);
    }

    @Override
    public void onResponse(Call<CMSPageDataResponse> call, Response<CMSPageDataResponse> response) {
        // response code 3: the auth key was rejected, so the request is sent again
        if (response.body() == null) {
            // A missing body, as Retrofit gives for a non-2xx reply, goes through onFailure with
            // the status code in the message, so the dialog closes and the error is reported as
            // for a network failure.
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        if (response.body().getResponseCode() == 3) {
            // Stores the new auth key and retries with it. The progress dialog stays
            // open on this path.
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            RetrofitClient.getMobikulRetrofit()
                    .create(ApiInterface.class)
                    .getCMSPageData(SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", activity.pageId).enqueue(activity.cmsPageCallback);
        } else {
            // A successful reply also carries an auth key, and it is saved for the next request.
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            activity.setActionBarTitle(response.body().getTitle());
            activity.binding.setCmsPageData(response.body());
            // Sets a default font size of 16 and makes the web view neither focusable nor
            // clickable; the client set next stops taps on links from navigating.
            activity.binding.contentWebView.getSettings().setDefaultFontSize(16);
            activity.binding.contentWebView.setFocusableInTouchMode(false);
            activity.binding.contentWebView.setFocusable(false);
            activity.binding.contentWebView.setClickable(false);
            activity.binding.contentWebView.setWebViewClient(new CmsPageWebViewClient(this));
            // Dismissed last, once the content and the web view are set up.
            activity.alertDialog.dismiss();
        }
    }
}
