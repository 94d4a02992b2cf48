/*
 * Stand-in for Firebase Cloud Messaging's message (com.google.firebase.messaging.RemoteMessage),
 * written from the app's callers, not the maker's code; see FirebaseMessagingService for why the
 * library is not used. The push server can't be had: a test or the host builds the message with
 * Builder and hands it to the service's onMessageReceived.
 */
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A push message: its data payload, key to value.
 */
public final class RemoteMessage {

    private final Map<String, String> data;

    private RemoteMessage(Map<String, String> data) {
        this.data = Collections.unmodifiableMap(new LinkedHashMap<>(data));
    }

    /** The message's data payload; empty when it has none. */
    public Map<String, String> getData() {
        return data;
    }

    /** Builds a message, as the library's Builder does. */
    public static class Builder {
        private final Map<String, String> data = new LinkedHashMap<>();

        /** to: the address the message is sent to; nothing is sent here, so it is not kept. */
        public Builder(String to) {
        }

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(data);
        }
    }
}
