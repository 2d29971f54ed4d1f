package app.notification.channel;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import analytics.event.EventManager;
import app.core.tasks.Logger;
import app.storage.db.provider.contract.InboxContract;
import app.tracking.payload.AnalyticsEvent;

/**
 * Push message helpers: message id, click logging and expiry.
 */
public class DurationUtils {

    /**
     * The campaign id of a push, or null when the bundle has no gcm_campaign_id.
     */
    public static String getMessageId(Bundle bundle) {
        return bundle.getString("gcm_campaign_id");
    }

    /** Tracks the click and marks the message read in the inbox. */
    public static void handleNotificationClick(Context context, Intent intent) {
        // Any failure, such as an intent without extras, is only logged, so a click never throws.
        try {
            String campaignId = getMessageId(intent.getExtras());
            AnalyticsEvent clickEvent = new AnalyticsEvent();
            clickEvent.putString("gcm_campaign_id", campaignId);
            EventManager.getInstance(context).trackEvent("NOTIFICATION_CLICKED_MOE", clickEvent);
            ContentValues values = new ContentValues();
            values.put("msgclicked", 1);
            // Marks every inbox row of that campaign as clicked.
            context.getContentResolver().update(InboxContract.getContentUri(context), values, "campaign_id = ?",
                    new String[]{campaignId});
        } catch (Exception e) {
            Logger.logException("DurationUtils handleNotificationClick() : ", e);
        }
    }

    /** The expiry time of a message valid for the given number of seconds from now. */
    public static long parseDuration(String seconds) {
        // seconds is trimmed and parsed as a long, and a non-number throws NumberFormatException.
        // Example: " 3600" at time now gives now + 3600000.
        return System.currentTimeMillis() + Long.parseLong(seconds.trim()) * 1000L;
    }
}
