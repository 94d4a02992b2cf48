/*
 * Retrofit callback for loading the create-account form. On failure it hides the progress bar and
 * reports the error. On code 3 it stores the new auth key and requests the form again through
 * fragment.accountCallback, so the retried reply returns here. Once ErrorHelper accepts the reply,
 * it stores the form on the fragment, binds it, attaches a create-account handler from
 * MobikulApplication, then builds the spinners and GDPR text.
 */
package com.lorvilia.mobikul.fragment;

import android.view.View;

import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.ErrorHelper;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CreateAccountCallback implements Callback<CreateAccountFormData> {

    final CreateAccountFragment fragment;

    CreateAccountCallback(final CreateAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<CreateAccountFormData> call, Throwable t) {
        t.printStackTrace();
        // The spinner is hidden before the error is shown, so the screen does not stay in a
        // loading state.
        fragment.binding.progressBar.setVisibility(View.GONE);
        ErrorHelper.handleError(t, fragment.getActivity());
    }

    @Override
    public void onResponse(Call<CreateAccountFormData> call, Response<CreateAccountFormData> response) {
        // response code 3: request the form again with the current auth key
        if (response.body() != null && response.body().getResponseCode() == 3) {
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            // The progress bar stays visible on this path until the retried reply arrives.
            RetrofitClient.getMobikulRetrofit().create(ApiInterface.class).getCreateAccountFormData(SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", CustomerHelper.getStoreId(fragment.getContext())).enqueue(fragment.accountCallback);
        } else if (ErrorHelper.checkResponse(fragment.getActivity(), response, false)) {
            SessionHolder.getInstance().setValue(response.body().getAuthKey());// keep the auth key returned by the server
            // Stored before binding because the binding, the request handler and the optional
            // social prefill below all follow from this form data.
            fragment.formData = response.body();
            // Prefill runs only when socialType is 1, and it runs before the form is bound.
            if (fragment.socialType == 1) {
                fragment.prefillSocialData();
            }

            fragment.binding.setFormData(fragment.formData);
            // The handler gets the same socialType and form data that the fragment holds.
            fragment.binding.setCreateAccountHandler(((MobikulApplication) fragment.getActivity().getApplication()).newCreateAccountRequest(fragment.getContext(), fragment.socialType, fragment, fragment.formData));

            fragment.setupPrefixSpinner();
            fragment.setupSuffixSpinner();
            fragment.setupGenderSpinner();
            fragment.setupGdprText();
            // The progress bar is hidden only after every setup step has finished.
            fragment.binding.progressBar.setVisibility(View.GONE);
        }
    }

}
