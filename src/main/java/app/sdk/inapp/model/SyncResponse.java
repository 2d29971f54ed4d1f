package app.sdk.inapp.model;

import app.sdk.inapp.model.campaign.Campaign;

import java.util.List;

/**
 * The live campaign list; the intervals are in seconds, as the server sends them.
 */
public class SyncResponse {

    public final boolean success;
    public final List<Campaign> campaigns;
    public final long syncInterval;
    public final long minDelay;

    /**
     * A failed sync has no campaign list, a syncInterval of -1 and a minDelay of 0, so check
     * success before reading campaigns.
     */
    public SyncResponse(boolean success) {
        this(success, null, -1, 0);
    }

    public SyncResponse(boolean success, List<Campaign> campaigns, long syncInterval, long minDelay) {
        this.success = success;
        this.campaigns = campaigns;
        this.syncInterval = syncInterval;
        this.minDelay = minDelay;
    }
}
