/*
 * Joins the stored campaigns, the server API and the in-memory cache. isSyncRequired asks the
 * server for the live campaigns, saves them through LocalStore and keeps the server's intervals in
 * preferences; refreshCache then rebuilds the cache from the active rows. The last sync time is
 * written only by updateLastSyncTime, which callers run separately. Payload requests go straight
 * to the server and are not cached.
 */
package cache;

import app.core.tasks.SdkUtils;
import app.sdk.inapp.model.CampaignPayload;
import app.sdk.inapp.model.CampaignRequest;
import app.sdk.inapp.model.PayloadResult;
import app.sdk.inapp.model.SyncRequest;
import app.sdk.inapp.model.SyncResponse;
import app.sdk.inapp.model.campaign.Campaign;
import inapp.sync.InAppApiSyncHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The in-app campaigns: stored (localRepository), fetched from the server (remoteRepository) and
 * cached in memory (cache).
 */
public class InAppRepository {

    public final LocalStore localRepository;
    public final InAppApiSyncHandler remoteRepository;
    public final CacheEntryFactory cache;

    public InAppRepository(LocalStore localRepository, InAppApiSyncHandler remoteRepository, CacheEntryFactory cache) {
        this.localRepository = localRepository;
        this.remoteRepository = remoteRepository;
        this.cache = cache;
    }

    /**
     * Syncs the live campaigns and stores them with the server's intervals (seconds, kept in
     * milliseconds); true when the sync succeeded.
     */
    public boolean isSyncRequired() {
        // The request carries LocalStore's AppInfo: app id, query params and push token.
        SyncResponse response = remoteRepository.parseSyncResponse(new SyncRequest(localRepository.getAppInfo()));
        // A failed sync leaves the stored campaigns and both intervals as they were.
        if (!response.success) {
            return false;
        }
        localRepository.saveCampaigns(response.campaigns);
        // Seconds times 1000: a syncInterval of 900 is stored as 900000 ms.
        localRepository.storage.getSharedPreferences().edit()
                .putLong("inapp_api_sync_delay", response.syncInterval * 1000)
                .putLong("inapp_global_delay", response.minDelay * 1000).apply();
        return true;
    }

    public void updateLastSyncTime() {
        localRepository.storage.getSharedPreferences().edit().putLong("inapp_last_sync_time", SdkUtils.getCurrentTime()).apply();
    }

    public CampaignPayload getPayload(CampaignRequest request, long expiry) {
        PayloadResult result = remoteRepository.parseCampaignPayload(request);
        // A failed fetch gives null, which callers must check.
        return result.success ? result.payload : null;
    }

    public CampaignPayload getSelfHandledPayload(CampaignRequest request) {
        return getPayload(request, 0);
    }

    /** Reloads the cache from the active stored campaigns. */
    public void refreshCache() {
        List<Campaign> general = new ArrayList<>();
        List<Campaign> selfHandled = new ArrayList<>();
        Set<String> triggerEvents = new HashSet<>();
        // Rows arrive highest priority first, and each list keeps that order.
        for (Campaign campaign : localRepository.getCampaigns("status = ?", "active")) {
            // The type test comes first, so a smart campaign adds only its event name, whatever
            // its template, and is never put in a list.
            if ("smart".equals(campaign.type)) {
                triggerEvents.add(campaign.meta.condition.eventName);
            } else if ("SELF_HANDLED".equals(campaign.meta.templateType)) {
                selfHandled.add(campaign);
            } else {
                general.add(campaign);
            }
        }
        // New collections replace the old ones, so a caller holding a previous list keeps the
        // earlier snapshot.
        cache.generalCampaigns = general;
        cache.selfHandledCampaigns = selfHandled;
        cache.triggerEvents = triggerEvents;
    }
}
