/*
 * Stand-in for the Facebook Login SDK (com.facebook), written from the app's callers, not the
 * maker's code. It reaches no network and no Facebook app: a login never succeeds by itself.
 */
package com.facebook.login;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

/**
 * Starts Facebook logins and logs out. Here a login opens nothing: it is reported as cancelled to
 * the callback given to registerCallback.
 */
public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    private FacebookCallback<LoginResult> callback;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** Sets the callback that receives the outcome of the next logins. */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /** Asks the user to log in with the given read permissions; here always cancelled. */
    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        if (callback != null) {
            callback.onCancel();
        }
    }

    /** Forgets the logged-in user; here there is none. */
    public void logOut() {
    }
}
