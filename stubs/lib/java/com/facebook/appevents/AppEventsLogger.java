/*
 * Stand-in for the Facebook Login SDK (com.facebook), written from the app's callers, not the
 * maker's code. It reaches no network and no Facebook app: a login never succeeds by itself.
 */
package com.facebook.appevents;

import android.app.Application;

/**
 * App event logging; this stand-in sends no events.
 */
public class AppEventsLogger {

    private AppEventsLogger() {
    }

    /** Would log app activations to Facebook; here it logs nothing. */
    public static void activateApp(Application application) {
    }
}
