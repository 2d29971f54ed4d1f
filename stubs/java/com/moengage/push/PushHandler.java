// Stand-in for the marketing SDK's push handler (com.moengage.push.PushHandler): hands the push
// token to the repo's device add and a received push message to the repo's inbox store (PushDao)
// and to the notification tray, where a tap opens the push tracker.
package com.moengage.push;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.moengage.pushbase.activities.PushTracker;

import analytics.event.EventManager;
import app.core.tasks.DeviceManager;
import app.core.tasks.SdkConfig;
import app.core.tasks.Logger;
import app.notification.channel.NotificationChannelHelper;
import app.tracking.payload.AnalyticsEvent;
import inbox.dao.PushDao;

public class PushHandler {

    public void registerForPushToken(Context context) {
        DeviceManager.getInstance(context).getDeviceAddManager().registerFcmToken(context);
    }

    public void handlePushPayload(Context context, Bundle payload) {
        String campaignId = payload.getString("gcm_campaign_id");
        PushDao dao = PushDao.getInstance();
        if (dao.doesCampaignExists(context, campaignId)) {
            Logger.logVerbose("PushHandler handlePushPayload() : already received " + campaignId);
            return;
        }
        dao.saveCampaignId(context, campaignId);
        payload.putLong("MOE_MSG_RECEIVED_TIME", System.currentTimeMillis());
        dao.saveCampaign(context, payload);
        AnalyticsEvent receivedEvent = new AnalyticsEvent();
        receivedEvent.putString("gcm_campaign_id", campaignId);
        EventManager.getInstance(context).trackEvent("NOTIFICATION_RECEIVED_MOE", receivedEvent);
        showNotification(context, payload);
    }

    public void showNotification(Context context, Bundle payload) {
        String channelId = "moe_default_channel";
        NotificationChannelHelper.getInstance().createChannel(context, channelId, "General");
        int notificationId = (int) System.currentTimeMillis();
        Intent clickIntent = new Intent(context, PushTracker.class).putExtras(payload);
        PendingIntent contentIntent = PendingIntent.getActivity(context, notificationId, clickIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(SdkConfig.getInstance().smallIcon)
                .setContentTitle(payload.getString("gcm_title"))
                .setContentText(payload.getString("gcm_alert"))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId, builder.build());
    }
}
