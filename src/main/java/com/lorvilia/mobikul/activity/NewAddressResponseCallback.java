/*
 * Handles the address form reply for NewAddressActivity. On success it closes the progress dialog,
 * stores the new auth key in the shared session and keeps the form data on the activity. It then
 * sets up the GDPR text, the prefix, suffix and country spinners and the address names, and binds
 * the form and an AddressSaveHandler to the layout. Response code 3 stores the new auth key and
 * requests the form again for the same billing address id. A network failure and an empty body
 * both dismiss the dialog and show a request-failed message.
 */
package com.lorvilia.mobikul.activity;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.handler.AddressSaveHandler;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.customer.address.AddressFormResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class NewAddressResponseCallback implements Callback<AddressFormResponseData> {
    final NewAddressActivity activity;

    NewAddressResponseCallback(NewAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<AddressFormResponseData> call, Throwable t) {
        t.printStackTrace();
        activity.alertDialog.dismiss();
        AlertHelper.makeMessage(activity, activity.getString(R.string.error_request_failed)).show();
    }

    @Override
    public void onResponse(Call<AddressFormResponseData> call, Response<AddressFormResponseData> response) {
        // An empty body is handled here directly, not through onFailure, but it produces the same
        // message.
        if (response.body() == null) {
            activity.alertDialog.dismiss();
            AlertHelper.makeMessage(activity, activity.getString(R.string.error_request_failed)).show();
            return;
        }
        // Response code 3: the request is sent again
        if (response.body().getResponseCode() == 3) {
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            // The retry is queued with activity.addressFormCallback, so its reply goes to whatever
            // callback that field holds.
            RetrofitClient.getMobikulRetrofit().create(ApiInterface.class).getAddressFormData(SessionHolder.getInstance().getValue(),
                    "YOUR_API_USERNAME", "YOUR_API_PASSWORD",
                    CustomerHelper.getCustomerId(activity),
                    CustomerHelper.getStoreId(activity),
                    activity.billingAddressId).enqueue(activity.addressFormCallback);
            return;
        }
        activity.alertDialog.dismiss();
        SessionHolder.getInstance().setValue(response.body().getAuthKey());
        activity.addressFormData = response.body();
        // Prefix and suffix positions are initialised before the spinners that use the form are
        // set up.
        activity.addressFormData.initPrefixSelectedItemPosition();
        activity.addressFormData.initSuffixSelectedItemPosition();
        activity.setupGdprText();
        activity.setupPrefixSpinner();
        activity.setupSuffixSpinner();
        activity.setupCountrySpinner();
        activity.ensureAddressNames();
        activity.binding.setAddressForm(activity.addressFormData);
        activity.binding.setListener(new AddressSaveHandler(activity));
        // The new form is pushed to the views now, before setupStreetAdapter runs.
        activity.binding.executePendingBindings();
        activity.setupStreetAdapter();
    }
}
