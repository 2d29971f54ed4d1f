/*
 * Stores trigger campaigns in a content provider and reads them back, turning each TriggerCampaign
 * into ContentValues on the way in and rebuilding one from a cursor row on the way out.
 * addOrUpdateCampaigns matches incoming campaigns to stored ones by campaign id, keeps their row
 * id, show count and last show time, then sends updates and inserts as two separate batches. The
 * read methods query with TriggerContract.PROJECTION and depend on its column order inside
 * marshallCampaign. Each method catches its own exceptions, logs them, and returns null or does
 * nothing instead of throwing.
 */
package app.trigger;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import app.core.tasks.Logger;

import app.storage.db.provider.ProviderInfo;
import app.storage.db.provider.contract.TriggerContract;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;

import org.json.JSONObject;

/**
 * DAO class for Device Triggers
 *
 */
public class TriggerCampaignDao {

    /**
     * Shared instance, created lazily by getInstance; the Context passed on the first call fixes
     * context and campaignUri for every later caller.
     */
    public static TriggerCampaignDao instance;
    public Context context;
    // Base URI for campaigns in device trigger content provider
    public Uri campaignUri;

    public TriggerCampaignDao(Context context) {
        this.context = context;
        // Base collection URI; single rows are addressed by appending the row id as a path
        // segment, as the update methods do.
        campaignUri = TriggerContract.getContentUri(context);
    }

    public static TriggerCampaignDao getInstance(Context context) {
        // Once instance is set, later calls ignore their context argument.
        if (instance == null) {
            instance = new TriggerCampaignDao(context);
        }
        return instance;
    }

    /**
     * Method to create/update campaigns in device trigger content provider
     */
    public void addOrUpdateCampaigns(LinkedList<TriggerCampaign> campaigns) {
        // Any failure, including one thrown by applyBatch, is only logged, so callers get no
        // signal that nothing or only part of the list was written.
        try {
            ArrayList<ContentProviderOperation> insertOperations = new ArrayList<>();
            ArrayList<ContentProviderOperation> updateOperations = new ArrayList<>();

            // get existing campaigns
            LinkedList<TriggerCampaign> storedCampaigns = getStoredCampaigns();
            // No stored campaigns, insert all campaigns
            if (storedCampaigns == null) {
                // getStoredCampaigns returns null both when there are no rows and when its query
                // fails, so in either case every incoming campaign becomes an insert.
                for (TriggerCampaign campaign : campaigns) {
                    insertOperations.add(ContentProviderOperation.newInsert(campaignUri).withValues(toContentValues(campaign)).build());
                }
            } else {
                // iterate on new campaigns
                for (TriggerCampaign campaign : campaigns) {
                    boolean isNewCampaign = true;
                    // check if any stored campaign has same campaign-id
                    for (TriggerCampaign existingCampaign : storedCampaigns) {
                        // Matching is by campaign id only, and the first stored row with that id
                        // wins. For example, a resynced campaign "c1" stored at row 7 with
                        // showCount 3 takes rowId 7 and showCount 3, so its show history survives
                        // while its rules and payload are replaced from the sync.
                        if (existingCampaign.campaignId.equals(campaign.campaignId)) {
                            // Copy attributes to preserve
                            campaign.rowId = existingCampaign.rowId;
                            // Show count and last show time are device-local, so copying them into
                            // the incoming object keeps a sync from resetting them; status and
                            // last updated time still come from the sync.
                            campaign.state.showCount = existingCampaign.state.showCount;
                            campaign.state.lastShowTime = existingCampaign.state.lastShowTime;
                            isNewCampaign = false;
                            break;
                        }
                    }
                    if (isNewCampaign) {
                        insertOperations.add(ContentProviderOperation.newInsert(campaignUri).withValues(toContentValues(campaign)).build());
                    } else {
                        // The update targets campaignUri/<rowId>; since rowId is now non-zero,
                        // toContentValues also puts "_id" with that same value.
                        updateOperations.add(
                                ContentProviderOperation.newUpdate(campaignUri.buildUpon().appendPath(String.valueOf(campaign.rowId)).build())
                                        .withValues(toContentValues(campaign)).build());
                    }
                }
            }

            // Updates are applied as their own batch before the inserts, and each batch is sent
            // only when it holds at least one operation.
            if (!updateOperations.isEmpty()) {
                context.getContentResolver().applyBatch(ProviderInfo.getAuthority(context), updateOperations);
            }
            if (!insertOperations.isEmpty()) {
                context.getContentResolver().applyBatch(ProviderInfo.getAuthority(context), insertOperations);
            }

        } catch (Exception e) {
            Logger.logException("DTDAOaddOrUpdateTriggerCampaigns() : ", e);
        }
    }

    /**
     * Writes the campaign's show state (show count, last show time) to its stored row.
     */
    public void updateCampaignState(TriggerCampaign campaign) {
        try {
            ContentValues contentValues = new ContentValues();
            // Only these two columns change; the row's rules, payloads and status stay as stored.
            // The row is found through campaign.rowId, so the campaign must come from a stored
            // row.
            contentValues.put("show_count", campaign.state.showCount);
            contentValues.put("last_show_time", campaign.state.lastShowTime);
            context.getContentResolver().update(campaignUri.buildUpon().appendPath(String.valueOf(campaign.rowId)).build(),
                    contentValues, null, null);
        } catch (Exception e) {
            Logger.logException("DTDAOupdateCampaignState() : ", e);
        }
    }

    /**
     * Builds content values to insert/update campaign in database.
     */
    public final ContentValues toContentValues(TriggerCampaign campaign) {
        try {
            // A null campaign, or an exception while building, yields null values rather than an
            // exception.
            if (campaign == null) {
                return null;
            }
            ContentValues contentValues = new ContentValues();

            // A rowId of 0 marks a campaign not yet stored, so "_id" is left out and the provider
            // assigns the row id on insert.
            if (campaign.rowId != 0) {
                contentValues.put("_id", campaign.rowId);
            }
            contentValues.put("campaign_id", campaign.campaignId);
            contentValues.put("campaign_type", campaign.campaignType);
            contentValues.put("event_name", campaign.eventName);

            // set content payload
            if (campaign.payload != null) {
                // Payloads are stored as JSON text; a null payload leaves its column out of the
                // values entirely.
                contentValues.put("payload", campaign.payload.toString());
            }

            // set campaign payload
            if (campaign.campaignPayload != null) {
                contentValues.put("campaign_payload", campaign.campaignPayload.toString());
            }

            // add delivery rules
            contentValues.put("max_count", campaign.displayRules.maxCount);
            contentValues.put("minimum_delay", campaign.displayRules.minimumDelay);
            // Booleans are stored as 1 or 0, which marshallCampaign reads back by comparing with
            // 1.
            contentValues.put("should_show_offline", campaign.displayRules.shouldShowOffline ? 1 : 0);
            contentValues.put("max_sync_delay_time", campaign.displayRules.maxSyncDelay);
            contentValues.put("expiry_time", campaign.displayRules.expiryTime);
            contentValues.put("priority", campaign.displayRules.priority);
            contentValues.put("should_ignore_dnd", campaign.displayRules.shouldIgnoreDnd ? 1 : 0);
            contentValues.put("delay_before_showing", campaign.displayRules.delayBeforeShowing);

            // add current/initial state
            contentValues.put("status", campaign.state.status);
            contentValues.put("last_updated_time", campaign.state.lastUpdatedTime);
            contentValues.put("show_count", campaign.state.showCount);
            contentValues.put("last_show_time", campaign.state.lastShowTime);

            return contentValues;
        } catch (Exception e) {
            Logger.logException("DTDAOgetContentValues() : ", e);
        }
        return null;
    }

    /**
     * Marshall campaign from cursor data
     */
    public final TriggerCampaign marshallCampaign(Cursor cursor) {
        try {
            // The no-arg constructor pre-creates displayRules, state and empty JSON objects, so an
            // empty payload column leaves an empty object here rather than null.
            TriggerCampaign campaign = new TriggerCampaign();
            // Column indexes follow the order of TriggerContract.PROJECTION, which is not the
            // order of the fields: state sits at 12 to 15 while shouldIgnoreDnd and
            // delayBeforeShowing are 16 and 17. Any change to the projection must be mirrored
            // here.
            campaign.rowId = cursor.getLong(0);
            campaign.campaignId = cursor.getString(1);
            campaign.eventName = cursor.getString(2);

            // marshall payload
            String payloadString = cursor.getString(3);
            if (!TextUtils.isEmpty(payloadString)) {
                campaign.payload = new JSONObject(payloadString);
            }

            // marshall campaign payload
            String campaignPayloadString = cursor.getString(4);
            if (!TextUtils.isEmpty(campaignPayloadString)) {
                campaign.campaignPayload = new JSONObject(campaignPayloadString);
            }

            campaign.campaignType = cursor.getString(5);
            // set display rules
            campaign.displayRules.maxCount = cursor.getLong(6);
            campaign.displayRules.minimumDelay = cursor.getLong(7);
            campaign.displayRules.shouldShowOffline = (cursor.getInt(8) == 1);
            campaign.displayRules.maxSyncDelay = cursor.getLong(9);
            campaign.displayRules.expiryTime = cursor.getLong(10);
            campaign.displayRules.priority = cursor.getInt(11);
            campaign.displayRules.shouldIgnoreDnd = (cursor.getInt(16) == 1);
            campaign.displayRules.delayBeforeShowing = cursor.getInt(17);

            // State, current/initial state
            campaign.state.lastShowTime = cursor.getLong(12);
            campaign.state.showCount = cursor.getLong(13);
            campaign.state.lastUpdatedTime = cursor.getLong(14);
            campaign.state.status = cursor.getString(15);
            // isActive is derived, not stored: it is true only when status is exactly "active".
            // Any exception on a row, such as malformed payload JSON, makes this method return
            // null for that row.
            campaign.state.isActive = campaign.state.status.equals("active");

            return campaign;
        } catch (Exception e) {
            Logger.logThrowable("DTDAOmarshallTriggerMessage() : ", e);
        }
        return null;
    }

    /**
     * Returns list of all stored {@link TriggerCampaign}s. If no campaigns found, will return null
     */
    public LinkedList<TriggerCampaign> getStoredCampaigns() {
        // result stays null when the cursor is null or empty, so callers see null for both no rows
        // and a failed query.
        LinkedList<TriggerCampaign> result = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(campaignUri, TriggerContract.PROJECTION, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                result = new LinkedList<>();
                do {
                    // Rows that fail to marshal are skipped instead of ending the list.
                    TriggerCampaign campaign = marshallCampaign(cursor);
                    if (campaign != null) {
                        result.add(campaign);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Logger.logException("DTDAOgetStoredCampaigns() : ", e);
            return null;
        } finally {
            // The finally block closes the cursor on every path, including the early return from
            // the catch.
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Returns campaign by given campaign_id
     */
    public TriggerCampaign getCampaignById(String campaignId) {
        TriggerCampaign campaign = null;
        Cursor cursor = null;
        try {
            // If several rows share the campaign id, only the first in the provider's default
            // order is returned; null when none match or marshalling fails.
            cursor = context.getContentResolver().query(campaignUri, TriggerContract.PROJECTION, "campaign_id = ?", new String[]{campaignId}, null);

            if (cursor != null && cursor.moveToFirst()) {
                campaign = marshallCampaign(cursor);
            }
        } catch (Exception e) {
            Logger.logThrowable("DTDAO getCampaignById() : ", e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return campaign;
    }

    /**
     * Returns list of active {@link TriggerCampaign}s from database for passed trigger event. Returns null on error
     */
    public LinkedList<TriggerCampaign> getCampaignsForEvent(String triggerEvent) {
        // Unlike getStoredCampaigns, no matches gives an empty list here; null is returned only on
        // error.
        LinkedList<TriggerCampaign> result = new LinkedList<>();
        Cursor cursor = null;
        try {
            String selection = "event_name = ? AND status = ?";
            // Highest priority comes first, and among equal priorities the most recently updated
            // comes first; priorities 5, 5 and 1 with update times 100, 200 and 300 come back as
            // (5, 200), (5, 100), (1, 300).
            cursor = context.getContentResolver().query(campaignUri, TriggerContract.PROJECTION, selection,
                    new String[]{triggerEvent, "active"}, "priority DESC, last_updated_time DESC");

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    TriggerCampaign campaign = marshallCampaign(cursor);
                    if (campaign != null) {
                        result.add(campaign);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Logger.logException("DTDAOgetCampaignsForEvent() : ", e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Deletes all campaigns that are past their expiry time or marked as expired
     */
    public void removeExpiredCampaigns() {
        try {
            // Expiry is compared with the current wall-clock time in milliseconds; a row with
            // expiry_time 1000 is deleted once the clock passes 1000, and kept while the two are
            // equal. A row meeting both conditions is removed by this first delete and counted
            // once.
            long noOfRecordsDeleted = context.getContentResolver()
                    .delete(campaignUri, "expiry_time < ?", new String[]{Long.toString(System.currentTimeMillis())});

            // delete campaigns marked as expired
            noOfRecordsDeleted = noOfRecordsDeleted + context.getContentResolver()
                    .delete(campaignUri, "status = ?", new String[]{"expired"});
            Logger.logVerbose("DTDAOremoveExpiredCampaigns(): Number of device triggers records deleted: " + noOfRecordsDeleted);
        } catch (Exception e) {
            Logger.logThrowable("DTDAOremoveExpiredCampaigns() : ", e);
        }
    }

    /**
     * Fills a HashSet with a list of Active Device Trigger Events
     */
    public HashSet<String> getTriggerEvents() {
        HashSet<String> set = new HashSet<>();
        Cursor cursor = null;
        try {
            // The set collapses events shared by several active campaigns; it is empty when none
            // are active and null on error.
            cursor = context.getContentResolver().query(campaignUri, new String[]{"event_name"}, "status = ?", new String[]{"active"}, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    set.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Logger.logException("DTDAOgetTriggerEventsIfAny() : ", e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return set;
    }

    /**
     * Method to return all active campaign ids which are stored on the device
     */
    public LinkedList<String> getActiveCampaignIds() {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver()
                    .query(campaignUri, new String[]{"campaign_id"}, "status = ?", new String[]{"active"}, null);
            // With no active rows this returns null rather than an empty list; the sync task in
            // TriggerNetworkTask checks for null and then sends an empty id array.
            if (cursor == null || cursor.getCount() == 0) {
                return null;
            }

            LinkedList<String> ids = new LinkedList<>();
            // The cursor starts before the first row, so moveToNext alone visits every row; null
            // or empty ids are skipped.
            while (cursor.moveToNext()) {
                String campaignId = cursor.getString(0);
                if (!TextUtils.isEmpty(campaignId)) {
                    ids.add(campaignId);
                }
            }
            return ids;
        } catch (Exception e) {
            Logger.logException("DTDAOgetActiveCampaignIds() : ", e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
