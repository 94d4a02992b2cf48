/*
 * Tracks whether the device has an active connection and passes the latest known state to
 * listeners. onReceive asks ConnectivityManager for the active network, updates the shared
 * connected flag, then calls every listener in the set. addListener replays the current state to a
 * new listener straight away. While connected is still null, before any broadcast has set it,
 * listeners are stored but get no callback.
 */
package com.lorvilia.mobikul;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashSet;
import java.util.Set;

/**
 * A {@link BroadcastReceiver} that tracks the connectivity state and notifies the registered
 * {@link NetworkStateListener}s.
 */

public class NetworkStateReciever extends BroadcastReceiver {

    /**
     * A HashSet, so adding the same listener twice keeps one entry, and that listener is called
     * once per change; call order is unspecified.
     */
    protected Set<NetworkStateListener> listeners;
    /**
     * Three states: null means unknown, so notifyListener stays silent until a broadcast sets true
     * or false.
     */
    protected Boolean connected;

    public NetworkStateReciever() {
        this.listeners = new HashSet<>();
        this.connected = null;
    }

    private void notifyListeners() {
        for (NetworkStateListener listener : listeners) notifyListener(listener);
    }

    private void notifyListener(NetworkStateListener listener) {
        if (connected == null || listener == null) return;
        if (connected == true) listener.onNetworkConnected();
        else listener.onNetworkDisconnected();
    }

    public void removeListener(NetworkStateListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts without extras are ignored, which leaves connected and the listeners
        // untouched.
        if (intent == null || intent.getExtras() == null) return;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // An active CONNECTED network wins. Otherwise false is set only when the broadcast carries
        // EXTRA_NO_CONNECTIVITY true, so any other case keeps the previous value, or null.
        if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
            connected = true;
        } else if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, Boolean.FALSE)) {
            connected = false;
        }
        // Runs on every handled broadcast, so listeners can receive the same state several times
        // in a row.
        notifyListeners();
    }

    public void addListener(NetworkStateListener listener) {
        listeners.add(listener);
        // Replays the current state at once; while connected is still null nothing is sent.
        notifyListener(listener);
    }

    /**
     * Receives network state changes; attach via {@link #addListener(NetworkStateListener)}.
     */
    public interface NetworkStateListener {
        void onNetworkConnected();

        void onNetworkDisconnected();
    }
}
