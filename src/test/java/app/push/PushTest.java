/*
 * Hands push payloads to the SDK's messaging service, then checks the outcome in four places: the
 * inbox content provider, the notification tray, the started activities and the record the test
 * server keeps of the SDK's uploads. The first test follows one message from receipt to tap. The
 * second changes the device manufacturer and checks which push service is chosen and which token
 * reaches the server. sdkRecord looks that server record up by the app id string resource and the
 * current user id.
 */
package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Views.AppSteps;
import com.app.EdugorillaTest1.Views.MainDashboard;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.firebase.MoEFireBaseMessagingService;
import com.moengage.pushbase.activities.PushTracker;

import app.SdkTestApp;
import app.core.tasks.PrefsProvider;
import app.storage.db.provider.contract.InboxContract;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import host.HostRunner;

/**
 * A message handed to the declared messaging service (as the platform would) lands once in the inbox; its tap marks
 * it read, opens the screen the message names and reports the click. The push service the device registers with.
 */
@RunWith(HostRunner.class)
@Config(application = SdkTestApp.class)
public class PushTest {

    @Test
    public void messageReachesTheInboxAndItsTapIsReported() throws Exception {
        // Started before the SDK is touched, so its network calls have a server to reach.
        AppSteps.startServer();
        Context app = RuntimeEnvironment.getApplication();
        MoEFireBaseMessagingService service = Robolectric.buildService(MoEFireBaseMessagingService.class).create().get();
        Bundle data = new Bundle();
        data.putString("gcm_campaign_id", "camp-7");
        data.putString("gcm_title", "New quiz");
        data.putString("gcm_alert", "Daily quiz is live");
        data.putString("gcm_notificationType", "normal notification");
        data.putString("gcm_activityName", MainDashboard.class.getName());
        // The same payload is delivered twice, the second time in a copied Bundle. The unread
        // count of 1 and the single camp-7 row show that a repeated campaign id is stored once.
        service.onMessageReceived(new RemoteMessage(data));
        service.onMessageReceived(new RemoteMessage(new Bundle(data)));
        SdkTestApp.idle();
        assertEquals(1, MoEHelper.getInstance(app).getUnreadMessagesCount());
        try (Cursor row = app.getContentResolver().query(InboxContract.getContentUri(app), new String[]{"msg"}, "campaign_id = ?", new String[]{"camp-7"}, null)) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals("New quiz", new JSONObject(row.getString(0)).getString("gcm_title"));
        }

        // The first posted notification is tapped by sending its content intent; the activity this
        // starts is captured next.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        notification.contentIntent.send();
        Intent tap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // PushTracker is given the tap intent and taken through setup, pause and stop. It then
        // starts MainDashboard, the screen named in gcm_activityName.
        Robolectric.buildActivity(PushTracker.class, tap).setup().pause().stop();
        assertEquals(MainDashboard.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        SdkTestApp.idle();
        // Handling the tap has also marked the inbox message read.
        assertEquals(0, MoEHelper.getInstance(app).getUnreadMessagesCount());
        JsonObject click = null;
        for (JsonElement e : sdkRecord(app).getAsJsonArray("events")) {
            // Keeps the last NOTIFICATION_CLICKED_MOE event in the uploaded events; its attributes
            // must carry the campaign id.
            if ("NOTIFICATION_CLICKED_MOE".equals(e.getAsJsonObject().get("e").getAsString())) click = e.getAsJsonObject();
        }
        assertEquals("camp-7", click.getAsJsonObject("a").get("gcm_campaign_id").getAsString());
        // With the default manufacturer, the push service saved is FCM.
        assertEquals("FCM", PrefsProvider.getInstance(app).getSharedPreferences().getString("push_service", null));
    }

    @Test
    public void aXiaomiDeviceAddsItsMiPushToken() throws Exception {
        AppSteps.startServer();
        ShadowBuild.setManufacturer("Xiaomi");
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(Activity.class).setup();
        // The second drain picks up tasks queued by work that ran during the first.
        SdkTestApp.idle();
        SdkTestApp.idle();
        assertEquals("MI_PUSH", PrefsProvider.getInstance(app).getSharedPreferences().getString("push_service", null));
        String token = PrefsProvider.getInstance(app).getSharedPreferences().getString("mi_push_token", null);
        assertTrue(token != null);
        // The stored token must equal the mi_push_id that the server received in the device's
        // query_params.
        assertEquals(token, sdkRecord(app).getAsJsonObject("device").getAsJsonObject("query_params").get("mi_push_id").getAsString());
    }

    /** What the server got from the SDK for this device's user. */
    static JsonObject sdkRecord(Context app) {
        return AppSteps.server.sdkRecord(app.getString(R.string.moEngage_APP_ID), PrefsProvider.getInstance(app).getCurrentUserId());
    }
}
