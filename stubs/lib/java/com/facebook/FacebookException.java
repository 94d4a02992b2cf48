/*
 * Stand-in for the Facebook Login SDK (com.facebook), written from the app's callers, not the
 * maker's code. It reaches no network and no Facebook app: a login never succeeds by itself.
 */
package com.facebook;

/**
 * An error reported by the Facebook SDK.
 */
public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
