/*
 * Checks for and creates Android notification channels through the system NotificationManager,
 * using one lazily created shared instance. createChannel first asks doesChannelExist and returns
 * if the channel is there. Only otherwise does it build a channel with default importance. Because
 * doesChannelExist reports true below API 26, createChannel does nothing on those versions, so
 * NotificationChannel is never touched there.
 */
package app.notification.channel;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.O)
public class NotificationChannelHelper {
    public static NotificationChannelHelper instance;

    public static NotificationChannelHelper getInstance() {
        // Created on the first call and then kept in the public static field for later calls.
        if (instance == null) {
            instance = new NotificationChannelHelper();
        }
        return instance;
    }

    public boolean doesChannelExist(Context context, String channelId)
    {
        // Channels do not exist before API 26, so treat them as present
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }

        NotificationManager notificationManager =
                (NotificationManager)  context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel =
                notificationManager.getNotificationChannel(channelId);
        // A null lookup means no channel is registered under this id.
        return notificationChannel != null;

    }

    /** Creates the channel unless it exists. */
    public void createChannel(Context context, String channelId, String channelName) {
        if (doesChannelExist(context, channelId)) {
            return;
        }
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(
                new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT));
    }
}
