/*
 * Picks one general in-app campaign from the cached list and asks the controller to display it.
 * getResult runs a fixed chain of gates and stops at the first that fails: the module is enabled,
 * sync has succeeded, the campaign list is present, controller.canShowInApp accepts it,
 * CampaignEvaluator selects a campaign using the stored GlobalDelayState, and the repository
 * returns a payload. Only when every gate passes does it call controller.showInApp with the chosen
 * campaign and its payload. Any exception along the way is logged, and the task result is returned
 * as it stood.
 */
package inapp.task;

import android.content.Context;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.inapp.InAppController;

import app.core.tasks.Logger;
import app.dispatch.BaseTask;
import app.dispatch.TaskResult;
import app.model.AppInfo;
import app.sdk.inapp.CampaignEvaluator;
import app.sdk.inapp.InAppUtils;
import app.sdk.inapp.RepositoryProvider;
import cache.InAppRepository;
import app.sdk.inapp.model.CampaignPayload;
import app.sdk.inapp.model.CampaignRequest;
import app.sdk.inapp.model.GlobalDelayState;
import app.sdk.inapp.model.campaign.Campaign;

import java.util.List;

/**
 * Task class to show in-app.
 */
public class ShowInAppTask extends BaseTask {

    /**
     * Public and non-final, so a caller can replace it before getResult runs. getResult reads it
     * once to choose a single campaign from the list.
     */
    public CampaignEvaluator campaignSelector = new CampaignEvaluator();

    public ShowInAppTask(Context context) {
        super(context);
    }
    /**
     * Get task result
     *
     * @return taskResult
     */
    @Override
    public TaskResult getResult() {
        // The whole chain sits in one try block. A failure in the repository, the selector or the
        // controller is logged and ends the run at the final return instead of propagating to the
        // caller.
        try {

            InAppController controller = InAppController.getInstance();

            Logger.logVerbose("INAPP_ShowInAppTask execute() : started execution");

            if (!controller.isModuleEnabled(context)) {
                Logger.logVerbose("INAPP_ShowInAppTask execute() : InApp Module is disabled. Cannot show in-app.");
                return this.result;
            }

            if (!controller.isSyncSuccess) {
                Logger.logError("INAPP_ShowInAppTask execute() : Cannot show trigger in-app as sync is pending");
                return null;
            }

            InAppRepository repository = RepositoryProvider.getInstance().getRepository(context);

            InAppUtils.logCurrentInAppState(context);

            // Only a null list stops here; an empty list goes on to controller.canShowInApp and the selector.
            List<Campaign> campaigns = repository.cache.generalCampaigns;
            if (campaigns == null) {
                Logger.logVerbose("INAPP_ShowInAppTask execute() : No active campaigns to show");
                return this.result;
            }

            // If controller.canShowInApp rejects the list, the task ends quietly with the default result and
            // logs nothing.
            if (!controller.canShowInApp(context, campaigns))
                return this.result;

            GlobalDelayState delayState = repository.localRepository.getDelayState();
            MoEHelper.getInstance(context);
            Campaign selectedCampaign = campaignSelector.getEligibleCampaignFromList(campaigns, delayState, null);

            if (selectedCampaign == null) {
                Logger.logError("INAPP_ShowInAppTask execute() : Did not find any suitable campaign to show");
                return this.result;
            }

            AppInfo appInfo = repository.localRepository.getAppInfo();
            String screenName = controller.getCurrentActivityName();
            MoEHelper.getInstance(context);
            // The request carries the app info, the chosen campaign's id and the current activity
            // name as the screen name. The last argument is passed as null.
            CampaignRequest request = new CampaignRequest(appInfo, selectedCampaign.meta.campaignId, screenName, null);
            // getPayload receives both the request and the selected campaign's meta.expiryTime. A
            // null return ends the run below without showing anything.
            CampaignPayload campaignPayload = repository.getPayload(request, selectedCampaign.meta.expiryTime);

            if (campaignPayload == null) {
                Logger.logVerbose("INAPP_ShowInAppTask execute() : Campaign Payload is empty. Cannot show campaign.");
                return this.result;
            }

            // Reached only after every gate above has passed. The campaign and its fetched payload
            // go to the controller together.
            controller.showInApp(context, selectedCampaign, campaignPayload);

            Logger.logVerbose("INAPP_ShowInAppTask execute() : execution complete");

        } catch (Exception e) {
            Logger.logThrowable("INAPP_ShowInAppTask execute() : Exception ", e);
        }
        return result;
    }

    @Override
    public String getName() {
        return "CHECK_AND_SHOW_IN_APP_TASK";
    }
    /**
     * @return true
     */
    @Override
    public boolean isSuccessful() {
        return true;
    }
}
