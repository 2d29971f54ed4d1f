// Stand-in for Firebase Cloud Messaging's received message (com.google.firebase.messaging.RemoteMessage, not served
// here): built from the message's extras, it gives the message's data as key/value strings.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    public final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Reserved google.* keys are kept here, which the library's getData leaves out.
            if (value instanceof String) {
                data.put(key, (String) value);
            }
        }
        return data;
    }
}
