/*
 * Stand-in for Firebase Cloud Messaging's service (com.google.firebase.messaging
 * .FirebaseMessagingService), written from the app's callers, not the maker's code. The only
 * firebase-messaging served here (22.0.0) can't share the class path with the app's firebase-iid
 * 19.0.0: both carry classes of the same names (com.google.android.gms.internal.firebase_messaging
 * and FirebaseInstanceIdReceiver), and with 22.0.0's copies FirebaseInstanceId fails to load. The
 * push server can't be had either: nothing here receives a push, so a test or the host hands the
 * service its token and its messages by calling onNewToken and onMessageReceived.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base of an app's push service: a subclass overrides what it handles. Here it binds to nothing.
 */
public class FirebaseMessagingService extends Service {

    /** A push message arrived for the app. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /** The app's push token is new or has changed. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
