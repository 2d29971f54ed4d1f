// Stand-in for Firebase Cloud Messaging (firebase-messaging, not served here): the entry point whose instance id
// keeps this app's topic subscriptions (Splash subscribes through it).
package com.google.firebase.messaging;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.regex.Pattern;

public class FirebaseMessaging {
    public static final Pattern TOPIC_NAME_PATTERN = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");
    private static FirebaseMessaging instance;
    public final FirebaseInstanceId instanceId;

    private FirebaseMessaging(FirebaseInstanceId instanceId) {
        this.instanceId = instanceId;
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging(FirebaseInstanceId.getInstance());
        return instance;
    }
}
