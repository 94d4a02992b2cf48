/*
 * Receives the advanced search form definition for AdvanceSearchActivity. A successful reply
 * updates the shared session auth key, closes the progress dialog and stores the form data on the
 * activity. It then attaches an AdvanceSearchSubmitter as the binding's presenter and calls
 * populateForm. Response code 3 stores the new auth key and requests the form again. An empty body
 * is turned into a failure, which dismisses the dialog and goes to ErrorHelper.
 */
package com.lorvilia.mobikul.activity;

import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.handler.AdvanceSearchSubmitter;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.ErrorHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.search.AdvanceSearchFormData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AdvanceSearchResponseCallback implements Callback<AdvanceSearchFormData> {
        final AdvanceSearchActivity activity;

        AdvanceSearchResponseCallback(AdvanceSearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFailure(Call<AdvanceSearchFormData> call, Throwable t) {
            t.printStackTrace();
            activity.alertDialog.dismiss();
            ErrorHelper.handleError(t, activity);
        }

        @Override
        public void onResponse(Call<AdvanceSearchFormData> call, Response<AdvanceSearchFormData> response) {
            if (response.body() == null) {
                // The HTTP status code, for example "HTTP 404", is carried in the exception passed
                // on to onFailure.
                onFailure(call, new Exception("HTTP " + response.code()));
                return;
            }
            // Response code 3: the request is sent again
            if (response.body().getResponseCode() == 3) {
                SessionHolder.getInstance().setValue(response.body().getAuthKey());
                // The retry is queued with the activity's responseCallback field rather than with
                // this instance, so its reply goes to whatever callback that field holds.
                RetrofitClient.getMobikulRetrofit().create(ApiInterface.class).getAdvanceSearchFormData(SessionHolder.getInstance().getValue(),
                        "YOUR_API_USERNAME", "YOUR_API_PASSWORD",
                        CustomerHelper.getStoreId(activity)).enqueue(activity.responseCallback);
                return;
            }
            SessionHolder.getInstance().setValue(response.body().getAuthKey());

            activity.alertDialog.dismiss();
            // The form data is stored before the presenter is set and before populateForm runs, so
            // it is already in place when the form is filled.
            activity.advanceSearchData = response.body();
            activity.binding.setPresenter(new AdvanceSearchSubmitter(activity));
            activity.populateForm();
        }
    }
