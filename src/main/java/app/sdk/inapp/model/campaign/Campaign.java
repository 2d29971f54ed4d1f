package app.sdk.inapp.model.campaign;

/**
 * A stored campaign: its row id (-1 before it is saved), type ("general", or "smart" for an
 * event-triggered one), status ("active", or "inactive" once the server no longer lists it), the time
 * after which its row is deleted, when it was last received, its meta and its display state.
 */
public class Campaign {

    /**
     * Not final, unlike the other identifying fields, and -1 until the campaign is saved.
     */
    public long id;
    public final String type;
    public final String status;
    public final long deletionTime;
    public final long lastReceivedTime;
    public final CampaignMeta meta;
    /**
     * Replaced as a whole when it changes, since CampaignState itself is immutable.
     */
    public CampaignState state;

    public Campaign(long id, String type, String status, long deletionTime, long lastReceivedTime,
                    CampaignMeta meta, CampaignState state) {
        this.id = id;
        this.type = type;
        this.status = status;
        this.deletionTime = deletionTime;
        this.lastReceivedTime = lastReceivedTime;
        this.meta = meta;
        this.state = state;
    }
}
