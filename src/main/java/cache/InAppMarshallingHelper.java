/*
 * Converts in-app campaigns between database rows and Campaign objects. Reading takes columns by
 * fixed position, parses the meta and state columns from JSON, and builds a Campaign from them.
 * Writing stores the campaign as named columns, with meta and state serialized to JSON strings.
 * campaignListFromCursor walks the whole cursor and calls campaignFromCursor on each row.
 */
package cache;

import android.content.ContentValues;
import android.database.Cursor;

import app.core.tasks.Logger;
import app.core.tasks.SdkUtils;
import app.sdk.inapp.model.campaign.Campaign;
import app.sdk.inapp.model.campaign.CampaignMeta;
import app.sdk.inapp.model.campaign.CampaignState;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppMarshallingHelper {
    public InAppMarshallingHelper() {
    }

    /**
     * The cursor must sit on a row with this column order: 0 id, 1 campaign id, 2 type, 3 status,
     * 4 state JSON, 8 deletion time, 9 last received time, 10 meta JSON. Malformed state or meta
     * JSON throws JSONException to the caller.
     */
    public Campaign campaignFromCursor(Cursor cursor) throws JSONException {
        long id = cursor.getLong(0);
        String type = cursor.getString(2);
        String status = cursor.getString(3);
        long deletionTime = cursor.getLong(8);
        long lastReceivedTime = cursor.getLong(9);
        String meta = cursor.getString(10);
        CampaignMeta campaignMeta;
        if (SdkUtils.isEmpty(meta)) {
            // No stored meta: only the campaign id column is available
            campaignMeta = new CampaignMeta(cursor.getString(1), null, 0L, 0L, null, null, null, null);
        } else {
            campaignMeta = CampaignMeta.parse(new JSONObject(meta));
        }
        String state = cursor.getString(4);
        JSONObject stateJson = new JSONObject(state);
        // Missing keys fall back to show count 0, last show time 0 and not clicked. For example,
        // state {"show_count":2} gives count 2, time 0, clicked false.
        CampaignState campaignState = new CampaignState(stateJson.optLong("show_count", 0), stateJson.optLong("last_show_time", 0), stateJson.optBoolean("is_clicked", false));
        return new Campaign(id, type, status, deletionTime, lastReceivedTime, campaignMeta, campaignState);
    }

    public ArrayList<Campaign> campaignListFromCursor(Cursor cursor) {
        // Returns null, not an empty list, when the cursor is null or has no rows. The list can
        // still come back empty if every row fails to parse.
        if (cursor == null || !cursor.moveToFirst()) return null;
        ArrayList<Campaign> campaigns = new ArrayList<>();
        do {
            try {
                campaigns.add(campaignFromCursor(cursor));
            } catch (Exception e) {
                Logger.logException("INAPP_MarshallingHelper campaignListFromCursor() : ", e);
            }
        } while (cursor.moveToNext());
        return campaigns;
    }

    public ContentValues toContentValues(Campaign campaign) {
        ContentValues cv = new ContentValues();
        // An id of -1 is taken to mean no row id, so "_id" is left out of the values entirely.
        if (campaign.id != -1) {
            cv.put("_id", campaign.id);
        }
        cv.put("campaign_id", campaign.meta.campaignId);
        cv.put("type", campaign.type);
        cv.put("status", campaign.status);
        cv.put("state", CampaignState.toJson(campaign.state).toString());
        cv.put("priority", campaign.meta.priority.value);
        cv.put("last_updated_time", campaign.meta.lastUpdatedTime);
        cv.put("template_type", campaign.meta.templateType);
        cv.put("deletion_time", campaign.deletionTime);
        cv.put("last_received_time", campaign.lastReceivedTime);
        // Meta is stored whole for CampaignMeta.parse to restore, while campaign id, priority,
        // last updated time and template type are also copied into their own columns.
        cv.put("campaign_meta", CampaignMeta.toJson(campaign.meta).toString());
        return cv;
    }

}
