/*
 * Records that a stored campaign was shown or clicked, writes the new state through the local
 * repository and then refreshes the repository cache. getResult loads the campaign by id and, when
 * selfHandledOnly is true, ignores campaigns whose template type is not SELF_HANDLED. It builds a
 * new CampaignState from the old one and stores it. result.success becomes true only if
 * updateCampaignState reports a count above zero.
 */
package inapp.task;

import android.content.Context;

import app.core.tasks.Logger;
import app.core.tasks.SdkUtils;
import app.dispatch.BaseTask;
import app.dispatch.TaskResult;
import app.sdk.inapp.RepositoryProvider;
import cache.InAppRepository;
import app.sdk.inapp.model.campaign.Campaign;
import app.sdk.inapp.model.campaign.CampaignState;
import app.sdk.inapp.model.update.CampaignStateUpdate;

/**
 * Task class to update the campaign state.
 */
public class UpdateCampaignStateTask extends BaseTask {
    public String campaignId;
    public CampaignStateUpdate state;
    /**
     * Always false after construction. A caller must set it afterwards to limit updates to
     * SELF_HANDLED campaigns.
     */
    public boolean selfHandledOnly;

    public UpdateCampaignStateTask(Context context, CampaignStateUpdate state, String campaignId) {
        super(context);
        this.campaignId = campaignId;
        this.state = state;
        selfHandledOnly = false;
    }

    @Override
    public boolean isSuccessful() {
        return false;
    }

    /**
     * Get task result
     *
     * @return taskResult
     */
    @Override
    public TaskResult getResult() {
        try {
            Logger.logVerbose("INAPP_UpdateCampaignStateTask execute() : Will log updated in-app state " + this.state + " for campaign id " + this.campaignId);
            // Taken once, so the campaign's new lastShowTime and the stored last-shown time get
            // the same value.
            long currentTime = SdkUtils.getCurrentTime();
            InAppRepository repository = RepositoryProvider.getInstance().getRepository(context);
            Campaign campaign = repository.localRepository.getCampaignById(this.campaignId);
            if (campaign == null) {
                Logger.logError("INAPP_UpdateCampaignStateTask execute() : Campaign not found. Cannot update stats.");
                return result;
            }

            if (selfHandledOnly && !campaign.meta.templateType.equals("SELF_HANDLED")) {
                Logger.logVerbose("INAPP_UpdateCampaignStateTask execute() : Expected template type was self-handled. Not a self handled campaign will ignore update.");
                return result;
            }

            CampaignState oldState = campaign.state;
            CampaignState newState = null;
            // SHOWN adds one to showCount and stamps currentTime, so a state of (2, t0, false)
            // becomes (3, now, false). CLICKED keeps the count and time and sets isClicked to
            // true.
            switch (this.state) {
                case SHOWN:
                    newState = new CampaignState(oldState.showCount + 1, currentTime, oldState.isClicked);
                    repository.localRepository.storage.setLastShownTime(currentTime);
                    break;
                case CLICKED:
                    newState = new CampaignState(oldState.showCount, oldState.lastShowTime, true);
                    break;
            }
            int updated = repository.localRepository.updateCampaignState(newState, campaign.meta.campaignId);
            // The cache is refreshed after the write even when the update count is zero, so later
            // reads see the stored state.
            repository.refreshCache();
            if (updated > 0) {
                result.success = true;
            }
            Logger.logVerbose("INAPP_UpdateCampaignStateTask execute() : Updated in-app state for campaign id: " + this.campaignId + "updated campaign: " + updated);

        } catch (Exception e) {
            Logger.logThrowable("INAPP_UpdateCampaignStateTask execute() : ", e);
        }
        return result;
    }

    @Override
    public String getName() {
        return "UPDATE_CAMPAIGN_STATE_TASK";
    }
}
