/*
 * Handles the account info reply for AccountInfoActivity. On success it stores the returned auth
 * key in the shared SessionHolder and keeps the response on the activity. It then binds the
 * response and an AccountInfoController to the layout, builds the gender, suffix and prefix
 * spinners and the GDPR text, and closes the progress dialog. A reply with response code 3 only
 * stores the new auth key and sends the same request again. A missing body is routed through
 * onFailure, which dismisses the dialog and passes the error to ErrorHelper.
 */
package com.lorvilia.mobikul.activity;

import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.handler.AccountInfoController;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.ErrorHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.customer.accountInfo.AccountInfoResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AccountInfoResponseCallback implements Callback<AccountInfoResponseData> {
        final AccountInfoActivity activity;

        AccountInfoResponseCallback(AccountInfoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFailure(Call<AccountInfoResponseData> call, Throwable t) {
            t.printStackTrace();
            activity.alertDialog.dismiss();
            ErrorHelper.handleError(t, activity);
        }

        @Override
        public void onResponse(Call<AccountInfoResponseData> call, Response<AccountInfoResponseData> response) {
            if (response.body() == null) {
                // The HTTP status is wrapped in an exception, for example "HTTP 500", so that an
                // empty body follows the same path as a network failure.
                onFailure(call, new IllegalStateException("HTTP " + response.code()));
                return;
            }
            // Response code 3: the request is sent again
            if (response.body().getResponseCode() == 3) {
                SessionHolder.getInstance().setValue(response.body().getAuthKey());
                // The retry uses the auth key stored just above. Passing this means the new reply
                // returns to this same callback, so another code 3 triggers another retry.
                RetrofitClient.getMobikulRetrofit().create(ApiInterface.class).getAccountInfo(SessionHolder.getInstance().getValue(),
                        "YOUR_API_USERNAME", "YOUR_API_PASSWORD",
                        CustomerHelper.getStoreId(activity),
                        CustomerHelper.getCustomerId(activity)).enqueue(this);
                return;
            }
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            activity.accountInfo = response.body();
            // Only the text before the first space is kept, so a value "A B" becomes "A". A value
            // with no space stays whole.
            String[] dobSplit = activity.accountInfo.getDOBValue().split(" ");
            activity.accountInfo.setDOBValue(dobSplit[0]);
            activity.binding.setAccountInfo(activity.accountInfo);
            activity.binding.setViewModel(new AccountInfoController(activity));
            // Prefix and suffix positions are computed from the new model before the spinner setup
            // calls below.
            activity.accountInfo.initPrefixSelectedItemPosition();
            activity.accountInfo.initSuffixSelectedItemPosition();
            activity.setupGenderSpinner();
            activity.setupSuffixSpinner();
            activity.setupPrefixSpinner();
            activity.setupGdprText();
            // The progress dialog is closed only after all binding and setup is done.
            activity.alertDialog.dismiss();
        }
    }
