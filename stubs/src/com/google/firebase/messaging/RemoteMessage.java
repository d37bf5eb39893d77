/* Stand-in for Firebase Messaging's RemoteMessage: carries a push message's data map. */
package com.google.firebase.messaging;

import androidx.collection.ArrayMap;

import java.util.Map;

public final class RemoteMessage {

    private final ArrayMap<String, String> data = new ArrayMap<>();

    public RemoteMessage(Map<String, String> data) {
        this.data.putAll(data);
    }

    public Map<String, String> getData() {
        return data;
    }
}
