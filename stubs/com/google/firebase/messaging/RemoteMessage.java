// Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase:firebase-messaging);
// Google's messaging server is not rebuilt. Built, as Firebase builds it, from the extras of the
// intent that carries a message: every string extra outside Firebase's reserved keys is the data
// map.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    static final String KEY_MESSAGE_TYPE = "message_type";
    private static final String KEY_FROM = "from";

    private final Bundle extras;
    private Map<String, String> data;

    public RemoteMessage(Bundle extras) {
        this.extras = new Bundle(extras);
    }

    /**
     * The message's payload: string extras outside Firebase's own keys (from, message_type,
     * collapse_key, google.*, gcm.*).
     */
    public Map<String, String> getData() {
        if (data == null) {
            Map<String, String> result = new HashMap<>();
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals(KEY_FROM) && !key.equals(KEY_MESSAGE_TYPE)
                        && !key.equals("collapse_key")) {
                    result.put(key, (String) value);
                }
            }
            data = Collections.unmodifiableMap(result);
        }
        return data;
    }
}
