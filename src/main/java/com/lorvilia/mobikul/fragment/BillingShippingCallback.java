/*
 * Handles the server's reply to the billing and shipping info request and builds the checkout
 * address form from it. A failed call or an empty body dismisses the progress dialog and shows a
 * request-failed alert. Response code 3 stores the returned auth key and sends the same request
 * again with the fragment's infoCallback. Any other code stores the key, keeps the body as the
 * fragment's billingShippingInfo, sets up the GDPR notice, address lists, prefix, suffix and
 * country spinners, prefill and street lists, then binds the data to the view.
 */
package com.lorvilia.mobikul.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.CheckoutActivity;
import com.lorvilia.mobikul.adapter.StreetAddressAdapter;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BillingShippingCallback implements Callback<BillingShippingInfoData> {
    final BillingShippingFragment fragment;

    BillingShippingCallback(BillingShippingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<BillingShippingInfoData> call, Throwable t) {
        fragment.progressDialog.dismiss();
        t.printStackTrace();

        // Warn user about the failed request
        AlertHelper
                .make(
                        (CheckoutActivity) fragment.getContext(),
                        fragment.getString(R.string.error_request_failed))
                .show();
    }

    @Override
    public void onResponse(Call<BillingShippingInfoData> call, Response<BillingShippingInfoData> response) {
        // An empty body counts as a failure and is caught before getResponseCode could be called
        // on it.
        if (response.body() == null) {
            fragment.progressDialog.dismiss();
            AlertHelper
                    .make(
                            (CheckoutActivity) fragment.getContext(),
                            fragment.getString(R.string.error_request_failed))
                    .show();
            return;
        }
        // On code 3, the key from this reply replaces the session value and the request is
        // repeated with it. The progress dialog stays shown until a later reply dismisses it.
        if (response.body().getResponseCode() == 3) {
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            RetrofitClient.getMobikulRetrofit().create(ApiInterface.class).getBillingShippingInfoData(SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", CustomerHelper.getStoreId(fragment.getContext()), CustomerHelper.getQuoteId(fragment.getContext()), CustomerHelper.getCustomerId(fragment.getContext())).enqueue(fragment.infoCallback);
        } else {
            fragment.progressDialog.dismiss();
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            fragment.billingShippingInfo = response.body();

            // The context is set before initAddressList, and both come before the setup calls
            // below, which work from the billingShippingInfo replaced on the line above.
            fragment.billingShippingInfo.setContext(fragment.getContext());
            fragment.billingShippingInfo.initAddressList();
            fragment.setupGdprNotice();
            fragment.setupBillingAddressList();
            fragment.setupShippingAddressList();
            // prefixes and suffixes
            fragment.setupBillingPrefix();
            fragment.setupBillingSuffix();
            fragment.setupShippingPrefix();
            fragment.setupShippingSuffix();

            // countries and states
            fragment.billingShippingInfo.initCountryNameList();
            // The country name list is built on the line above, before either country spinner is
            // set up.
            fragment.setupBillingCountry();
            fragment.setupShippingCountry();

            // billing and shipping info
            fragment.prefillFromAccount(response.body());

            // street lines for billing and shipping forms
            fragment.binding.billingStreetList.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
            // Each street list starts with an empty list of lines and the line count from the
            // reply, and the fragment is given its own fresh empty list.
            fragment.binding.billingStreetList.setAdapter(new StreetAddressAdapter(fragment.getContext(), new ArrayList<String>(), fragment.billingShippingInfo.getStreetLineCount()));
            fragment.setBillingStreetLines(new ArrayList<String>());

            fragment.binding.shippingStreetList.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
            fragment.binding.shippingStreetList.setAdapter(new StreetAddressAdapter(fragment.getContext(), new ArrayList<String>(), fragment.billingShippingInfo.getStreetLineCount()));
            fragment.setShippingStreetLines(new ArrayList<String>());

            // Init view
            fragment.binding.setBillingShippingInfo(fragment.billingShippingInfo);
            // executePendingBindings applies the new binding variable at once instead of on the
            // next frame.
            fragment.binding.executePendingBindings();
        }
    }
}
