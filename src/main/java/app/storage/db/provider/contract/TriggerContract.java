/*
 * Describes the SDK provider's "dtcampaign" table: its content URI for a context and the columns
 * to read from it.
 */
package app.storage.db.provider.contract;

import android.content.Context;
import android.net.Uri;

import app.storage.db.provider.ProviderInfo;

public final class TriggerContract {

    /**
     * Pass this as a query projection; a returned cursor's column indexes follow this order, so
     * index 0 is "_id".
     */
    public static final String[] PROJECTION = {"_id", "campaign_id", "event_name", "payload", "campaign_payload",
            "campaign_type", "max_count", "minimum_delay", "should_show_offline", "max_sync_delay_time",
            "expiry_time", "priority", "last_show_time", "show_count", "last_updated_time", "status",
            "should_ignore_dnd", "delay_before_showing"};

    public static Uri getContentUri(Context context) {
        return ProviderInfo.getUri(context, "dtcampaign");
    }
}
