/*
 * Stand-in for the Facebook Login SDK (com.facebook), written from the app's callers, not the
 * maker's code. It reaches no network and no Facebook app: a login never succeeds by itself.
 */
package com.facebook;

import android.content.Intent;

/**
 * Receives the activity results of Facebook logins started by a fragment or activity, which hands
 * every onActivityResult to it.
 */
public interface CallbackManager {

    /** Returns whether the result belonged to a Facebook login; here none ever does. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    /** Makes CallbackManagers. */
    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}
