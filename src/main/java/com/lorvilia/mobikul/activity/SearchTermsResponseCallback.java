/*
 * Shows the list of search terms. A missing body becomes a failure with the HTTP code. Response
 * code 3 saves the new auth key and re-requests the list for the current store. Any other reply
 * saves the key, sets the empty-state flag and, when terms exist, builds the adapter.
 */
package com.lorvilia.mobikul.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvilia.mobikul.adapter.SearchTermAdapter;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.ErrorHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.search.SearchTermsResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SearchTermsResponseCallback implements Callback<SearchTermsResponseData> {

    final SearchTermsActivity activity;

    SearchTermsResponseCallback(SearchTermsActivity searchTermsActivity) {
        activity = searchTermsActivity;
    }

    @Override   // retrofit2.Callback
    public void onFailure(Call<SearchTermsResponseData> call, Throwable th) {
                // The loading dialog closes before ErrorHelper handles the error.
                activity.alertDialog.dismiss();
                ErrorHelper.handleError(th, activity);
    }

    @Override   // retrofit2.Callback
    public void onResponse(Call<SearchTermsResponseData> call, Response<SearchTermsResponseData> response) {
                // A reply with no body, such as status 503, reaches onFailure as HTTP 503.
                if (response.body() == null) {
                    onFailure(call, new Exception("HTTP " + response.code()));
                    return;
                }
                // Code 3 leaves the dialog open and ends this pass after sending the retry.
                if (response.body().getResponseCode() == 3) {
                    SessionHolder.getInstance().setValue(response.body().getAuthKey());
                    RetrofitClient.getMobikulRetrofit().create(ApiInterface.class).getSearchTermsList(SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", CustomerHelper.getStoreId(activity)).enqueue(activity.searchTermsCallback);
                    // Without this return, the code below would bind the data from the expired-key
                    // reply.
                    return;
                }
                // The key is saved before the dialog closes, so later requests use the latest
                // value.
                SessionHolder.getInstance().setValue(response.body().getAuthKey());
                activity.alertDialog.dismiss();
                // The flag is true only for an empty list, so zero terms set true and three terms
                // set false.
                activity.binding.setFlag(response.body().getTermList().size() == 0);
                // With zero terms no adapter is built, and the activity's searchTermsAdapter keeps
                // its old value.
                if (response.body().getTermList().size() != 0) {
                    activity.binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    activity.searchTermsAdapter = new SearchTermAdapter(activity, response.body().getTermList());
                    activity.binding.recyclerView.setAdapter(activity.searchTermsAdapter);
                }
    }
}
