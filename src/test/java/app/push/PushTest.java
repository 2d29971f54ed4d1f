package app.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.app.EdugorillaTest1.Views.MainDashboard;
import com.google.firebase.messaging.RemoteMessage;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.firebase.MoEFireBaseMessagingService;
import com.moengage.pushbase.activities.PushTracker;

import app.SdkTestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import host.HostRunner;

/**
 * A message handed to the declared messaging service (as the platform would) lands in the inbox and the tray; its
 * tap opens the push tracker, which logs the click, marks the message read and opens the screen the message names.
 */
@RunWith(HostRunner.class)
@Config(application = SdkTestApp.class)
public class PushTest {

    @Test
    public void messageReachesInboxAndTrayAndItsTapLogsTheClick() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MoEFireBaseMessagingService service = Robolectric.buildService(MoEFireBaseMessagingService.class).create().get();
        Bundle data = new Bundle();
        data.putString("gcm_campaign_id", "camp-7");
        data.putString("gcm_title", "New quiz");
        data.putString("gcm_alert", "Daily quiz is live");
        data.putString("gcm_notificationType", "normal notification");
        data.putString("gcm_activityName", MainDashboard.class.getName());
        service.onMessageReceived(new RemoteMessage(data));
        service.onMessageReceived(new RemoteMessage(new Bundle(data)));
        SdkTestApp.idle();
        assertEquals(1, MoEHelper.getInstance(app).getUnreadMessagesCount());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New quiz", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Daily quiz is live", notification.extras.getString(Notification.EXTRA_TEXT));

        notification.contentIntent.send();
        Intent tap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PushTracker.class.getName(), tap.getComponent().getClassName());
        PushTracker tracker = Robolectric.buildActivity(PushTracker.class, tap).setup().get();
        assertEquals(true, tracker.isFinishing());
        assertEquals(MainDashboard.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        SdkTestApp.idle();
        assertEquals("camp-7", SdkTestApp.event(app, "NOTIFICATION_CLICKED_MOE").getJSONObject("a").getString("gcm_campaign_id"));
        assertEquals(0, MoEHelper.getInstance(app).getUnreadMessagesCount());
    }
}
