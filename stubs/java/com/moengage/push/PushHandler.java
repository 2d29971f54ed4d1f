// Stand-in for the marketing SDK's push handler (com.moengage.push.PushHandler): hands the push
// token to the repo's device add and a received push message to the repo's inbox store (PushDao).
package com.moengage.push;

import android.content.Context;
import android.os.Bundle;

import analytics.event.EventManager;
import app.core.tasks.DeviceManager;
import app.core.tasks.Logger;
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
    }
}
