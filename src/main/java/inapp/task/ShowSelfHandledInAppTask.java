/*
 * Selects one self-handled campaign and posts its payload to the main thread through an
 * InAppShowRunnable, setting result.success once the runnable is posted. getResult checks, in
 * order, that the module is enabled, that sync succeeded, that an InAppMessageListener is
 * registered in GlobalStateHolder, and that the cached self-handled list is present. It then lets
 * CampaignEvaluator choose with the stored GlobalDelayState and fetches the payload with
 * getSelfHandledPayload. Exceptions are logged and the current result is returned.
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
import app.sdk.inapp.GlobalStateHolder;
import app.sdk.inapp.InAppShowRunnable;
import app.sdk.inapp.RepositoryProvider;
import cache.InAppRepository;
import app.sdk.inapp.listener.InAppMessageListener;
import app.sdk.inapp.model.CampaignPayload;
import app.sdk.inapp.model.CampaignRequest;
import app.sdk.inapp.model.GlobalDelayState;
import app.sdk.inapp.model.campaign.Campaign;

import java.util.List;

/**
 * Task class to show self handled in-app.
 */
public class ShowSelfHandledInAppTask extends BaseTask {

    /**
     * Public and replaceable before getResult runs. It chooses one campaign from the self-handled
     * list.
     */
    public CampaignEvaluator campaignSelector = new CampaignEvaluator();

    public ShowSelfHandledInAppTask(Context context) {
        super(context);
    }
    /**
     * Execute logic
     *
     * @return taskResult
     */
    @Override
    public TaskResult getResult() {
        try {
            Logger.logVerbose("ShowSelfHandledInAppTask execute() : started execution");

            InAppController controller = InAppController.getInstance();

            InAppRepository repository = RepositoryProvider.getInstance().getRepository(context);
            // The listener is read once, before any gate, but only tested after the module and
            // sync checks. A listener registered after this line is not seen by this run.
            InAppMessageListener listener = GlobalStateHolder.getInstance().listener;

            if (!controller.isModuleEnabled(context)) {
                Logger.logVerbose("ShowSelfHandledInAppTask execute() : InApp Module is disabled. Cannot show in-app.");
                return this.result;
            }

            if (!controller.isSyncSuccess) {
                Logger.logError("ShowSelfHandledInAppTask execute() : Cannot show trigger in-app as sync is pending");
                return null;
            }

            // The log ties this gate to the self-handled callback. The run stops here before the
            // campaign cache is read.
            if (listener == null) {
                Logger.logError("ShowSelfHandledInAppTask execute() : InAppMessageListener not set. Cannot pass self-handled callback, ignoring request.");
                return this.result;
            }

            List<Campaign> selfHandledCampaigns = repository.cache.selfHandledCampaigns;
            if (selfHandledCampaigns == null) {
                Logger.logVerbose("ShowSelfHandledInAppTask execute() : No active campaigns to show");
                return this.result;
            }

            // Unlike ShowInAppTask, there is no controller.canShowInApp check here, so the selector alone
            // decides among the self-handled campaigns.
            GlobalDelayState delayState = repository.localRepository.getDelayState();
            MoEHelper.getInstance(context);
            Campaign selectedCampaign = campaignSelector.getEligibleCampaignFromList(selfHandledCampaigns, delayState, null);

            if (selectedCampaign == null) {
                Logger.logError("ShowSelfHandledInAppTask execute() : Did not find any suitable campaign to show");
                return this.result;
            }

            AppInfo appInfo = repository.localRepository.getAppInfo();
            String screenName = controller.getCurrentActivityName();
            MoEHelper.getInstance(context);
            CampaignRequest request = new CampaignRequest(appInfo, selectedCampaign.meta.campaignId, screenName, null);
            // Unlike the general show task, this fetch takes only the request and no expiry time.
            CampaignPayload campaignPayload = repository.getSelfHandledPayload(request);

            if (campaignPayload == null) {
                Logger.logVerbose("ShowSelfHandledInAppTask execute() : Campaign Payload is empty. Cannot show campaign.");
                return this.result;
            }

            InAppShowRunnable runnable = new InAppShowRunnable(controller, campaignPayload);
            // The payload is posted through the controller's mainThreadHandler as a runnable rather than delivered
            // on this task's thread.
            controller.mainThreadHandler.post(runnable);
            // success records that the runnable was posted. The runnable itself runs later on the
            // main thread, after this method may already have returned.
            result.success = true;
            Logger.logVerbose("ShowSelfHandledInAppTask execute() : execution completion");

        } catch (Exception e) {
            Logger.logThrowable("ShowSelfHandledInAppTask execute() : ", e);
        }
        return this.result;
    }

    @Override
    public String getName() {
        return "CHECK_AND_SHOW_SELF_HANDLED_IN_APP_TASK";
    }
    /**
     * @return true
     */
    @Override
    public boolean isSuccessful() {
        return true;
    }
}
