// Stand-in for the marketing SDK's Firebase messaging service (com.moengage.firebase.MoEFireBaseMessagingService):
// stores a new push token where the repo's device add reads it and registers it through the push handler; hands a
// received message's data to the push handler.
package com.moengage.firebase;

import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.moengage.push.PushManager;

import app.core.tasks.PrefsProvider;

import java.util.Map;

public class MoEFireBaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        PrefsProvider.getInstance(getApplicationContext()).setPushToken(token);
        PushManager.getInstance().pushHandler.registerForPushToken(getApplicationContext());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Bundle payload = new Bundle();
        for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
            payload.putString(entry.getKey(), entry.getValue());
        }
        PushManager.getInstance().pushHandler.handlePushPayload(getApplicationContext(), payload);
    }
}
