package app.trigger;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.moe.pushlibrary.models.Event;
import com.moengage.push.PushManager;

import app.core.tasks.InstanceManager;
import app.core.tasks.JobHelper;
import app.core.tasks.Logger;
import app.core.tasks.PrefsProvider;
import app.core.tasks.SdkUtils;
import app.dispatch.BaseTask;
import app.dispatch.TaskResult;
import app.model.RemoteConfig;
import app.utils.CoreUtils;

import java.util.LinkedList;

/**
 * Device triggers: campaigns synced at app open, checked with the server when their event is
 * tracked, and shown on the device as their display rules allow.
 */
public class TriggerHandler {

    /**
     * The request a TriggerNetworkTask makes: the campaign sync at app open, or the segment check
     * for a tracked event.
     */
    public enum Action {
        DEVICE_TRIGGER_SYNC, TRIGGER_SEGMENTATION
    }

    /**
     * App open: once the config queued before is loaded, the campaigns are synced when the config
     * allows device triggers and the sync interval has passed.
     */
    public static void onAppOpen(final Context context) {
        InstanceManager.getInstance(context).addTask(new BaseTask(context) {
            @Override
            public TaskResult getResult() {
                RemoteConfig config = RemoteConfig.getInstance();
                // Both times are in getCurrentTime's unit. For example, a last sync at 1,000,000
                // with an interval of 3,600,000 syncs again only after 4,600,000.
                if (config.deviceTrackingEnabled
                        && PrefsProvider.getInstance(context).getLastSyncTime() + config.deviceTrackingTime < SdkUtils.getCurrentTime()) {
                    InstanceManager.getInstance(context).addTask(new TriggerNetworkTask(context, Action.DEVICE_TRIGGER_SYNC, (JobHelper) null, null));
                    // Success only when a sync was queued; a check that queues nothing reports
                    // failure.
                    result.success = true;
                }
                return result;
            }

            @Override
            public boolean isSuccessful() {
                return result.success;
            }

            @Override
            public String getName() {
                return "DT_SYNC_CHECK";
            }
        });
    }

    /** A tracked event: the highest-priority active campaign on it is checked with the server. */
    public static void onEventTracked(Context context, Event event) {
        // Only the first campaign is checked, so the DAO's order decides which campaign runs.
        LinkedList<TriggerCampaign> campaigns = TriggerCampaignDao.getInstance(context).getCampaignsForEvent(event.eventName);
        if (campaigns != null && !campaigns.isEmpty()) {
            InstanceManager.getInstance(context).addTask(new TriggerNetworkTask(context, Action.TRIGGER_SEGMENTATION, event, campaigns.getFirst()));
        }
    }

    /**
     * The user is in the campaign's segment: it is shown, after its delay before showing, unless it
     * has expired, has been shown its max count, or was shown within its minimum delay.
     */
    public static void showCampaign(final Context context, TriggerCampaign message) {
        TriggerCampaignDao dao = TriggerCampaignDao.getInstance(context);
        final TriggerCampaign campaign = dao.getCampaignById(message.campaignId);
        long now = SdkUtils.getCurrentTime();
        // The stored copy is checked, not the passed message, so the count and last show time are
        // current. A campaign shows only while expiry >= now, showCount < maxCount and
        // lastShowTime + minimumDelay <= now. For example, a campaign shown at 10,000 with a delay
        // of 5,000 may show again from 15,000.
        if (campaign == null || campaign.displayRules.expiryTime < now || campaign.state.showCount >= campaign.displayRules.maxCount
                || campaign.state.lastShowTime + campaign.displayRules.minimumDelay > now) {
            Logger.logVerbose("TriggerHandler showCampaign() : display rules turn down " + message.campaignId);
            return;
        }
        // The show is counted and saved before the delayed post, so it counts against max count
        // and minimum delay at once. The count stays even if the show later fails.
        campaign.state.showCount++;
        campaign.state.lastShowTime = now;
        dao.updateCampaignState(campaign);
        // Runs on the main thread after delayBeforeShowing milliseconds.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Every payload value is passed on as a string.
                    Bundle payload = CoreUtils.jsonToBundle(campaign.payload);
                    // each show is a push of its own, not a repeat of the one before
                    payload.putString("gcm_campaign_id", campaign.campaignId + "_" + campaign.state.showCount);
                    PushManager.getInstance().pushHandler.handlePushPayload(context, payload);
                } catch (Exception e) {
                    Logger.logException("TriggerHandler showCampaign() : ", e);
                }
            }
        }, campaign.displayRules.delayBeforeShowing);
    }
}
