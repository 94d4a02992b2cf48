/*
 * Stand-in for the Facebook Login SDK (com.facebook), written from the app's callers, not the
 * maker's code. It reaches no network and no Facebook app: a login never succeeds by itself.
 */
package com.facebook;

import android.content.Context;

/**
 * Start-up of the SDK.
 */
public final class FacebookSdk {

    private FacebookSdk() {
    }

    /** Nothing to start here: this stand-in has no settings, cache or network to set up. */
    public static void sdkInitialize(Context applicationContext) {
    }
}
