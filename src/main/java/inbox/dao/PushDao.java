/*
 * Keeps push campaign records in two content-provider tables: one holding bare campaign ids with
 * an expiry, and an inbox table holding each full message. The save methods write rows, and the
 * two lookups answer whether a campaign id is already present in either table. Every public
 * operation catches its own exceptions and logs them. Errors surface only as a logged message, a
 * missing row or a false result.
 */
package inbox.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import app.core.tasks.Logger;
import app.core.tasks.SdkUtils;
import app.model.RemoteConfig;
import app.notification.channel.DurationUtils;

import app.storage.db.provider.contract.CampaignIdUriProvider;
import app.storage.db.provider.contract.InboxContract;

import java.util.Set;

import org.json.JSONObject;

public class PushDao {
    public static PushDao instance;

    /**
     * Lazily creates the shared instance, checking again inside the class lock so two racing first
     * callers still end up with one object.
     */
    public static PushDao getInstance(){

        if(null == instance){
            synchronized (PushDao.class){
                if(null == instance){
                    instance = new PushDao();
                }
            }
        }
        return instance;
    }

    /**
     * Inserts one row with no duplicate check here; callers can use doesCampaignExists first. A
     * failed insert is only logged.
     */
    public void saveCampaignId(Context context, String campaignId) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("campaign_id", campaignId);
            // Expiry is an absolute time: now plus the remote-configured campaign expiry, in
            // whatever unit SdkUtils.getCurrentTime returns.
            contentValues.put("ttl", SdkUtils.getCurrentTime() + RemoteConfig.getInstance().campaignExpiry);
            context.getContentResolver().insert(CampaignIdUriProvider.getContentUri(context), contentValues);
        } catch (Exception e) {
            Logger.logException("PushDAO saveCampaignId() ", e);
        }
    }

    public boolean doesCampaignExists(Context context, String campaignId) {
        Cursor cursor = null;
        try {

            // Empty ids short-circuit to false without touching the provider.
            if (SdkUtils.isEmpty(campaignId)) {
                return false;
            }
            String selection = "campaign_id" + "=?";
            cursor = context.getContentResolver().query(CampaignIdUriProvider.getContentUri(context), new String[]{"campaign_id"}, selection, new String[]{campaignId}, null);
            if (cursor != null) {
                // True when at least one matching row exists. The finally block closes the cursor
                // even on these early returns.
                if (cursor.moveToFirst()) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            Logger.logThrowable("PushDAO doesCampaignExists() ", e);
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return false;
    }


    /**
     * Serialises every bundle entry into one JSON string and stores it as an inbox row with
     * received time, expiry, tag and campaign id.
     */
    public void saveCampaign(Context context, Bundle extras) {
        try {
            Set<String> keys = extras.keySet();
            JSONObject json = new JSONObject();
            for (String key : keys) {
                try {
                    // A value JSONObject rejects is logged and skipped, so the rest of the message
                    // is still saved.
                    json.put(key, extras.get(key));
                } catch (Exception e) {
                    Logger.logException("MoEngageNotificationUtils: convertBundletoJSONString", e);
                }
            }
            String msg = json.toString();
            ContentValues values = new ContentValues();
            values.put("msg", msg);
            // Bundle.getLong yields 0 when the key is absent, so gtime becomes 0 and the default
            // expiry becomes exactly 7776000000.
            long receivedTime = extras.getLong("MOE_MSG_RECEIVED_TIME");
            values.put("gtime", receivedTime);
            // New messages start as not clicked.
            values.put("msgclicked", 0);
            // Default expiry: 90 days after the message was received
            long ttl = receivedTime + 7776000000L;
            if (extras.containsKey("inbox_expiry")) {
                String inboxExpiry = extras.getString("inbox_expiry");
                // The payload expiry is read as seconds and stored in milliseconds, e.g. "120"
                // becomes 120000. A missing or non-numeric value throws here and the outer catch
                // drops the whole message.
                ttl = Long.parseLong(inboxExpiry) * 1000L;
            } else if (extras.containsKey("gcm_msgttl")) {
                // This branch is used only when no inbox_expiry is sent. Whatever DurationUtils
                // returns is stored unchanged.
                ttl = DurationUtils.parseDuration(extras.getString("gcm_msgttl"));
            }
            values.put("msgttl", ttl);
            // Untagged messages fall under "general". The campaign id is stored as null when the
            // payload lacks it.
            values.put("msg_tag", extras.getString("gcm_msg_tag", "general"));
            values.put("campaign_id", extras.getString("gcm_campaign_id"));
            // The provider returns a null Uri when the row could not be added.
            Uri entry = context.getContentResolver().insert(InboxContract.getContentUri(context), values);
            if (entry != null) {
                Logger.logVerbose("PushDAO saveCampaign() : Add a new record with entry: "+ entry);
            } else {
                Logger.logError("PushDAO saveCampaign() : Failed to add notification to inbox.");
            }
        } catch (Exception e) {
            Logger.logThrowable("PushDAO saveCampaign() : ", e);
        }
    }


    /**
     * Same lookup as doesCampaignExists but against the inbox table. It returns false for empty
     * ids, missing cursors or query errors.
     */
    public final boolean doesCampaignExistInInbox(Context context, String campaignId) {
        Cursor cursor = null;
        try {

            if (SdkUtils.isEmpty(campaignId)) {
                return false;
            }
            String selection = "campaign_id" + " = ? ";
            String[] columnNames = {"campaign_id"};
            String[] columnValues = new String[]{campaignId};
            cursor = context.getContentResolver().query(InboxContract.getContentUri(context), columnNames, selection, columnValues, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            Logger.logThrowable("PushDAO doesCampaignExistInInbox() : ", e);
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return false;
    }
}
