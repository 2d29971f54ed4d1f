/*
 * Decides whether an incoming event should show a trigger-based in-app campaign and, if so, shows
 * or hands off its payload. After the module and sync gates, the event name must be in the cached
 * triggerEvents set. The campaigns stored for that event are then filtered by evaluateCondition
 * against the event's attributes. The survivors go through controller.canShowInApp and
 * CampaignEvaluator, and the chosen campaign's payload is fetched with a request that also carries
 * the event. SELF_HANDLED payloads are posted to the main thread through an InAppShowRunnable, and
 * other template types go to controller.showInApp.
 */
package inapp.task;

import android.content.Context;

import com.moe.pushlibrary.MoEHelper;
import com.moe.pushlibrary.models.Event;
import com.moengage.inapp.InAppController;

import app.core.tasks.Logger;
import app.core.tasks.SdkUtils;
import app.dispatch.BaseTask;
import app.dispatch.TaskResult;
import app.model.AppInfo;
import app.sdk.expression.ConditionEvaluator;
import app.sdk.inapp.CampaignEvaluator;
import app.sdk.inapp.InAppShowRunnable;
import app.sdk.inapp.InAppUtils;
import app.sdk.inapp.RepositoryProvider;
import cache.InAppRepository;
import app.sdk.inapp.model.CampaignPayload;
import app.sdk.inapp.model.CampaignRequest;
import app.sdk.inapp.model.GlobalDelayState;
import app.sdk.inapp.model.InAppEventAttributes;
import app.sdk.inapp.model.campaign.Campaign;
import app.sdk.inapp.model.campaign.CampaignCondition;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * Class to handle trigger based in-app logic
 */
public class ShowTriggerInAppTask extends BaseTask {

    /**
     * Supplies the name used for the trigger lookup and the attributes used both by the filters
     * and in the payload request.
     */
    public Event event;
    /**
     * Captured in the constructor, so the gates in getResult use the controller instance obtained
     * when the task was created.
     */
    public InAppController controller;

    public ShowTriggerInAppTask(Context context, Event event) {
        super(context);
        this.event = event;
        this.controller = InAppController.getInstance();
    }
    /**
     * Get task result
     *
     * @return taskResult
     */
    @Override
    public TaskResult getResult() {
        Logger.logVerbose("INAPP_ShowTriggerInAppTask execute() : started execution");
        try {
            if (!controller.isModuleEnabled(context)) {
                Logger.logVerbose("INAPP_ShowTriggerInAppTask execute() : InApp Module is disabled. Cannot show in-app.");
                return this.result;
            }
            if (!controller.isSyncSuccess) {
                Logger.logError("INAPP_ShowTriggerInAppTask execute() : Cannot show trigger in-app as sync is pending");
                return null;
            }

            InAppUtils.logCurrentInAppState(context);

            InAppRepository repository = RepositoryProvider.getInstance().getRepository(context);
            CampaignEvaluator selector = new CampaignEvaluator();
            Set<String> triggerEvents = repository.cache.triggerEvents;
            // A null trigger set is handled like a set that lacks the event name. In both cases
            // the run ends without touching the stored campaigns.
            if (triggerEvents == null || !triggerEvents.contains(event.eventName)) {
                Logger.logVerbose("INAPP_ShowTriggerInAppTask execute() : Given event is not a trigger event, event name: " + event.eventName);
                return null;
            }

            // The local repository, not the cache, supplies the campaigns for this event. Each one
            // is kept only if its filter passes against the same event attributes.
            List<Campaign> eventCampaigns = repository.localRepository.getCampaignsByEvent(event.eventName);
            List<Campaign> selectedCampaigns = new ArrayList<>();
            for (Campaign campaign : eventCampaigns) {
                JSONObject attributes = event.attributes;
                if (evaluateCondition(campaign.meta.condition, attributes)) {
                    selectedCampaigns.add(campaign);
                }
            }
            // If no campaign survives filtering, the run ends before canShowInApp or the selector
            // is consulted.
            if(selectedCampaigns.size() == 0) {
                Logger.logError("INAPP_ShowTriggerInAppTask execute() : No campaign satisfies the filter condition.");
                return this.result;
            }

            // controller.canShowInApp sees only the campaigns that passed their filters.
            if (!controller.canShowInApp(context, selectedCampaigns))
                return this.result;

            GlobalDelayState delayState = repository.localRepository.getDelayState();
            MoEHelper.getInstance(context);
            Campaign selectedCampaign = selector.getEligibleCampaignFromList(selectedCampaigns, delayState, null);
            if (selectedCampaign == null) {
                Logger.logVerbose("INAPP_ShowTriggerInAppTask execute() : Did not find any suitable in-app");
                return this.result;
            }


            AppInfo appInfo = repository.localRepository.getAppInfo();
            String screenName = controller.getCurrentActivityName();
            MoEHelper.getInstance(context);
            // Unlike the other show tasks, this request also carries an InAppEventAttributes built
            // from the event name, its attributes and SdkUtils.getRequestTime().
            CampaignRequest request = new CampaignRequest(appInfo, selectedCampaign.meta.campaignId, screenName, null, new InAppEventAttributes(event.eventName, event.attributes, SdkUtils.getRequestTime()));
            CampaignPayload campaignPayload = repository.getPayload(request, selectedCampaign.meta.expiryTime);
            if(campaignPayload == null) {
                Logger.logVerbose("INAPP_ShowTriggerInAppTask execute() : Campaign Payload is empty. Cannot show campaign.");
                return this.result;
            }

            // success is set before the branch, so it is true both when the payload is posted for
            // later and when it is shown directly.
            this.result.success = true;
            if(campaignPayload.templateType.equals("SELF_HANDLED")) {
                // This local controller hides the field of the same name; both come from
                // InAppController.getInstance().
                InAppController controller = InAppController.getInstance();
                InAppShowRunnable runnable = new InAppShowRunnable(controller, campaignPayload);
                controller.mainThreadHandler.post(runnable);
            } else {
                controller.showInApp(context, selectedCampaign, campaignPayload);
            }
            Logger.logVerbose("INAPP_ShowTriggerInAppTask execute() : execution completed");
        } catch (Exception e) {
            Logger.logThrowable("INAPP_ShowTriggerInAppTask execute() : ", e);
        }
        return this.result;
    }

    @Override
    public String getName() {
        return "CHECK_AND_SHOW_TRIGGER_BASED_IN_APP_TASK";
    }
    /**
     * @return false
     */
    @Override
    public boolean isSuccessful() {
        // Returns false no matter what result.success holds.
        return false;
    }


    /**
     * Evaluates the filter condition with the given event attributes
     * @param condition condition to evaluate
     * @param attributes event attributes
     * @return true if the condition is satisfied
     */
    public final boolean evaluateCondition(CampaignCondition condition, JSONObject attributes) {
        // Returns true at once when the filter expression is null or empty, and otherwise returns
        // the ConditionEvaluator result. Any exception, including one from a null condition or
        // filter, yields false. Because attributes.toString() runs before the empty-expression
        // check, null attributes give false even for a campaign with no filter.
        boolean selected;
        try {
            Logger.logVerbose("INAPP_ShowTriggerInAppTask execute() : Attribute JSON for evaluation" + attributes.toString());
            if (condition.filter.expression == null || condition.filter.expression.length() == 0) {
                return true;
            }
            ConditionEvaluator evaluator = new ConditionEvaluator(condition.filter.expression, attributes);
            selected = evaluator.evaluate();
        } catch (Exception e) {
            Logger.logException("INAPP_ShowTriggerInAppTask evaluateCondition() : ", e);
            selected = false;
        }

        Logger.logVerbose("INAPP_ShowTriggerInAppTask evaluateCondition() : Evaluation result: " + selected);
        return selected;
    }
}
