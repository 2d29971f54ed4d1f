/*
 * Reads and writes the in-app campaigns in the provider table "inapps" and the in-app times in the
 * SDK's preferences. Every read goes through getCampaigns, which sorts by priority and update time
 * and turns the cursor into campaigns with InAppMarshallingHelper. saveCampaigns writes a sync's
 * result, keeping each known row's id and display state, and clearCampaigns then deletes the rows
 * that the sync left inactive.
 */
package cache;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;

import app.core.tasks.PrefsProvider;
import app.core.tasks.SdkUtils;
import app.model.AppInfo;
import app.sdk.inapp.model.GlobalDelayState;
import app.sdk.inapp.model.campaign.Campaign;
import app.sdk.inapp.model.campaign.CampaignState;
import app.storage.db.provider.ProviderInfo;
import app.utils.CoreUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored campaigns (table "inapps" of the SDK's provider) and the in-app settings in the SDK's
 * preferences.
 */
public class LocalStore {

    public final Context context;
    public final PrefsProvider storage;
    public final Uri uri;
    public final InAppMarshallingHelper marshallingHelper = new InAppMarshallingHelper();

    public LocalStore(Context context) {
        // The application context is kept, so a store built from an Activity does not hold on to
        // that Activity.
        this.context = context.getApplicationContext();
        this.storage = PrefsProvider.getInstance(context);
        this.uri = ProviderInfo.getUri(context, "inapps");
    }

    public GlobalDelayState getDelayState() {
        SharedPreferences prefs = storage.getSharedPreferences();
        // Missing keys read as 0, so before any show or sync both the last shown time and the
        // global delay are 0.
        return new GlobalDelayState(prefs.getLong("inapp_last_shown_time", 0), prefs.getLong("inapp_global_delay", 0),
                SdkUtils.getCurrentTime());
    }

    public AppInfo getAppInfo() {
        return CoreUtils.getAppInfo(context);
    }

    /** Matching campaigns, highest priority and most recently updated first; never null. */
    public List<Campaign> getCampaigns(String selection, String... selectionArgs) {
        // A null projection returns every column; the query may also return a null cursor, which
        // the finally block handles.
        Cursor cursor = context.getContentResolver().query(uri, null, selection, selectionArgs,
                "priority DESC, last_updated_time DESC");
        try {
            List<Campaign> campaigns = marshallingHelper.campaignListFromCursor(cursor);
            // A null result from the helper becomes an empty list, so callers never get null.
            return campaigns == null ? new ArrayList<Campaign>() : campaigns;
        } finally {
            // The cursor is closed even when conversion throws.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public List<Campaign> getCampaignsByEvent(String eventName) {
        List<Campaign> campaigns = new ArrayList<>();
        // The event is matched in memory against each active smart campaign; a null eventName
        // throws NullPointerException.
        for (Campaign campaign : getCampaigns("type = ? AND status = ?", "smart", "active")) {
            if (eventName.equals(campaign.meta.condition.eventName)) {
                campaigns.add(campaign);
            }
        }
        return campaigns;
    }

    public Campaign getCampaignById(String campaignId) {
        List<Campaign> campaigns = getCampaigns("campaign_id = ?", campaignId);
        // The first row in sort order wins, so with duplicate ids the highest-priority,
        // latest-updated row is returned.
        return campaigns.isEmpty() ? null : campaigns.get(0);
    }

    public int updateCampaignState(CampaignState state, String campaignId) {
        ContentValues values = new ContentValues();
        // The state is stored as JSON text; the return value is the count of rows changed, 0 when
        // the id is unknown.
        values.put("state", CampaignState.toJson(state).toString());
        return context.getContentResolver().update(uri, values, "campaign_id = ?", new String[]{campaignId});
    }

    /**
     * Stores the synced campaigns: a known campaign keeps its row and display state, and campaigns the
     * server no longer lists become inactive.
     */
    public void saveCampaigns(List<Campaign> campaigns) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues inactive = new ContentValues();
        inactive.put("status", "inactive");
        // A null selection sets every row inactive first; rows the loop below rewrites take their
        // status from toContentValues, and the rest stay inactive.
        resolver.update(uri, inactive, null, null);
        for (Campaign campaign : campaigns) {
            // The lookup ignores status, so a row just marked inactive is still found; this costs
            // one query per campaign.
            Campaign saved = getCampaignById(campaign.meta.campaignId);
            if (saved == null) {
                resolver.insert(uri, marshallingHelper.toContentValues(campaign));
            } else {
                campaign.id = saved.id;
                // Taking the stored id and state keeps show counts and other display state across
                // syncs; the update targets that one row by its id.
                campaign.state = saved.state;
                resolver.update(ContentUris.withAppendedId(uri, saved.id), marshallingHelper.toContentValues(campaign), null, null);
            }
        }
    }

    /** Deletes the campaigns the last sync dropped and those past their deletion time. */
    public void clearCampaigns() {
        // Run after saveCampaigns, this removes every campaign missing from that sync, together
        // with rows whose deletion_time is before now.
        context.getContentResolver().delete(uri, "status = ? OR deletion_time < ?",
                new String[]{"inactive", String.valueOf(SdkUtils.getCurrentTime())});
    }

    public void clearData() {
        context.getContentResolver().delete(uri, null, null);
        // Only the last sync and last shown times are removed; the sync and global delays stay in
        // preferences.
        storage.getSharedPreferences().edit().remove("inapp_last_sync_time").remove("inapp_last_shown_time").apply();
    }
}
