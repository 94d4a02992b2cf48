/*
 * Stand-in for Google Sign-In (play-services-auth), written from the app's callers, not the
 * maker's code. No real sign-in happens.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Sign-in through a GoogleApiClient that has Auth.GOOGLE_SIGN_IN_API: start the intent of
 * getSignInIntent for a result, then read the result from the returned data.
 * <p>
 * Here the intent names no installed activity, so no account is chosen by itself and the result is
 * "cancelled". Test hook: a result intent that carries a GoogleSignInAccount under the extra
 * {@link #EXTRA_ACCOUNT} gives a successful result with that account.
 */
public interface GoogleSignInApi {

    /** Extra of a result intent that holds the signed-in GoogleSignInAccount (tests only). */
    String EXTRA_ACCOUNT = "googleSignInAccount";

    Intent getSignInIntent(GoogleApiClient client);

    GoogleSignInResult getSignInResultFromIntent(Intent data);
}
