package app.trigger;

import android.app.job.JobParameters;
import android.content.Context;

import com.moe.pushlibrary.models.Event;

import app.core.tasks.JobHelper;
import app.core.tasks.Logger;
import app.core.tasks.PrefsProvider;
import app.dispatch.BaseTask;
import app.dispatch.TaskResult;

import app.utils.CoreUtils;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Task to perform various network operations for Trigger SDK
 */
public class TriggerNetworkTask extends BaseTask {

    // JobHelper implementation
    public JobHelper jobHelper;
    // JobParameters implementation, used when included in job service
    public JobParameters jobParams;

    // selected action
    public TriggerHandler.Action action;
    // Trigger event, used for tasks with TRIGGER_SEGMENTATION actions
    public Event event;
    // campaign to check user-in-segment for
    public TriggerCampaign campaign;

    /**
     * constructor, used when the task runs as part of a job
     */
    public TriggerNetworkTask(Context context, TriggerHandler.Action action, JobHelper jobHelper, JobParameters jobParameters) {
        super(context);
        this.action = action;
        this.jobHelper = jobHelper;
        this.jobParams = jobParameters;
    }

    /**
     * constructor, used for tasks with an event and a campaign
     */
    public TriggerNetworkTask(Context context, TriggerHandler.Action action, Event event, TriggerCampaign campaign) {
        super(context);
        this.action = action;
        this.event = event;
        this.campaign = campaign;
    }

    @Override
    public boolean isSuccessful() {
        // Always reports failure; callers cannot rely on this flag.
        return false;
    }

    @Override
    public TaskResult getResult() {
        try {
            Logger.logVerbose("DTNetworkTask executing");
            switch (action) {
                case DEVICE_TRIGGER_SYNC:
                    // get active campaign ids from database
                    LinkedList<String> campaignIds = TriggerCampaignDao.getInstance(context).getActiveCampaignIds();
                    JSONArray ids = new JSONArray();

                    // add campaign ids to the array
                    if (campaignIds != null) {
                        for (String id : campaignIds) {
                            ids.put(id);
                        }
                    }

                    // Build sync api data
                    JSONObject syncBody = new JSONObject();
                    syncBody.put("campaign_ids", ids);
                    syncBody.put("last_sync_time", PrefsProvider.getInstance(context).getLastSyncTime());

                    // call api and process response
                    CoreUtils.processSyncResponse(CoreUtils.sendRequest(context, "v1/sdk-trigger/sync", null, syncBody), context);
                    break;
                case TRIGGER_SEGMENTATION:
                    // send event details with the campaign id to the user-in-segment api
                    JSONObject triggerDetails = new JSONObject(event.details);
                    triggerDetails.put("campaign_id", campaign.campaignId);

                    // Call api and process response
                    CoreUtils.processUserInSegmentResponse(CoreUtils.sendRequest(context, "v1/sdk-trigger/user-in-segment", null, triggerDetails), campaign, context);
                    break;
            }

            Logger.logVerbose("DTNetworkTaskcompleted execution");
        } catch (Exception e) {
            Logger.logException("DTNetworkTaskexecute() : ", e);
        }
        // release job lock, also when the calls above failed
        if (jobHelper != null && jobParams != null) {
            Logger.logVerbose("DTNetworkTask releaseJobLockIfRequired() : Trying to release job lock.");
            jobHelper.releaseJobLock(jobParams, false);
        }
        // Always returns null; results are handled inside CoreUtils.
        return null;
    }

    @Override
    public String getName() {
        return "DT_NETWORK_CALL_TASK";
    }
}
