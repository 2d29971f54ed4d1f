package cache;

import app.sdk.inapp.model.campaign.Campaign;

import java.util.List;
import java.util.Set;

/**
 * The in-memory copy of the active campaigns (InAppRepository.refreshCache): general ones, self-handled
 * ones and the names of the events that trigger "smart" ones.
 */
public class CacheEntryFactory {

    /**
     * refreshCache replaces all three together with new collections.
     */
    public List<Campaign> generalCampaigns;
    public List<Campaign> selfHandledCampaigns;
    public Set<String> triggerEvents;
}
