/*
 * Stand-in for the Facebook Login SDK (com.facebook), written from the app's callers, not the
 * maker's code. It reaches no network and no Facebook app: a login never succeeds by itself.
 */
package com.facebook;

/**
 * Outcome of a Facebook operation such as a login.
 *
 * @param <RESULT> the result type of a success
 */
public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
