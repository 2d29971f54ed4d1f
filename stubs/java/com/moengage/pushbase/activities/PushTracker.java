// Stand-in for the marketing SDK's push tracker activity (com.moengage.pushbase.activities.PushTracker): a tap on a
// push notification opens it; it queues the repo's click logging and opens the screen the message names through the
// inbox's click routing (or the launcher), then finishes.
package com.moengage.pushbase.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.core.tasks.InstanceManager;
import app.core.tasks.Logger;
import app.inbox.InboxManager;
import app.notification.LogNotificationClickTask;

import org.json.JSONObject;

public class PushTracker extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        InstanceManager.getInstance(this).addTask(new LogNotificationClickTask(getApplicationContext(), intent, false));
        Intent screen = null;
        try {
            Bundle extras = intent.getExtras();
            JSONObject msgDetails = new JSONObject();
            for (String key : extras.keySet()) {
                msgDetails.put(key, extras.get(key));
            }
            screen = InboxManager.getInstance().buildClickIntent(this, msgDetails, extras.getString("gcm_notificationType", ""));
        } catch (Exception e) {
            Logger.logException("PushTracker onCreate() : ", e);
        }
        if (screen == null) {
            screen = getPackageManager().getLaunchIntentForPackage(getPackageName());
        }
        startActivity(screen);
        finish();
    }
}
