/*
 * Retrofit callback for the token upload made by FCMMessageReceiverService. It reads the server's
 * response code and updates the shared SessionHolder auth key. On code 3 it repeats the upload and
 * passes the service's own refreshTokenCallback, so that reply comes back through this same logic.
 */
package com.lorvilia.mobikul.firebase;

import com.google.firebase.iid.FirebaseInstanceId;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.CustomerHelper;
import com.lorvilia.mobikul.helper.SessionHolder;
import com.lorvilia.mobikul.model.firebase.RefreshToken;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RefreshTokenCallback implements Callback<RefreshToken> {

    final FCMMessageReceiverService service;

    RefreshTokenCallback(final FCMMessageReceiverService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<RefreshToken> call, Throwable t) {
        // A network failure is only logged; the session and the service are left as they were.
        t.printStackTrace();
    }

    @Override
    public void onResponse(Call<RefreshToken> call, Response<RefreshToken> response) {
        // code 3: upload again with the current auth key; code 2: store the new auth key
        if (response.body() != null && response.body().getResponseCode() == 3) {
            // The new key must be stored first, because the retried upload below reads it back
            // from SessionHolder.
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
            // The upload is sent again with the current messaging token and customer id; a further
            // code 3 reply would repeat this cycle.
            RetrofitClient.getMobikulRetrofit().create(ApiInterface.class).uploadTokenData(SessionHolder.getInstance().getValue(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", FirebaseInstanceId.getInstance().getToken(), CustomerHelper.getCustomerId(service)).enqueue(service.refreshTokenCallback);
        } else if (response.body() != null && response.body().getResponseCode() == 2) {
            // A null body or any other code leaves the stored key unchanged.
            SessionHolder.getInstance().setValue(response.body().getAuthKey());
        }
    }
}
