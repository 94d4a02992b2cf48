/*
 * Stand-in for Google Sign-In (play-services-auth), written from the app's callers, not the
 * maker's code. No real sign-in happens.
 */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * Outcome of a sign-in: its status and, on success, the signed-in account.
 */
public class GoogleSignInResult implements Result {

    private final GoogleSignInAccount account;
    private final Status status;

    public GoogleSignInResult(GoogleSignInAccount account, Status status) {
        this.account = account;
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return status.isSuccess();
    }

    /** The signed-in account, or null when the sign-in did not succeed. */
    public GoogleSignInAccount getSignInAccount() {
        return account;
    }
}
