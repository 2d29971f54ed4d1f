/*
 * Decides which in-app campaign may be shown now. getEligibleCampaignFromList walks the list in
 * order and returns the first campaign for which isCampaignEligibleForDisplay reports SUCCESS,
 * using the controller's current activity name and the given delay state. The check applies a
 * fixed sequence of rules: blocked screen, global delay, expiry, screen restriction, context,
 * persistence, maximum count and per-campaign delay. It returns the code of the first rule that
 * fails.
 */
package app.sdk.inapp;

import com.moengage.inapp.InAppController;

import app.core.tasks.SdkConfig;
import app.core.tasks.Logger;
import app.core.tasks.SdkUtils;
import app.sdk.inapp.model.GlobalDelayState;
import app.sdk.inapp.model.campaign.Campaign;
import app.sdk.inapp.model.campaign.CampaignMeta;
import app.sdk.inapp.model.campaign.CampaignState;
import app.sdk.inapp.model.enums.EvaluationResult;

import java.util.List;
import java.util.Set;

public class CampaignEvaluator {

    /**
     * List order sets priority: the first eligible entry wins and no later entry is checked for
     * eligibility. Returns null for an empty list or when no campaign passes.
     */
    public Campaign getEligibleCampaignFromList(List<Campaign> allCampaigns, GlobalDelayState delayState, List<String> contextList) {
        CacheManager.getInstance();
        Campaign firstCampaignToBeDisplayed = null;

        int i = 0;
        for (; i < allCampaigns.size(); i++) {
            Campaign currentCampaign = allCampaigns.get(i);
            // A null context list is passed, so any campaign that declares context rules is
            // rejected here with INVALID_CONTEXT.
            if (isCampaignEligibleForDisplay(currentCampaign, null, InAppController.getInstance().getCurrentActivityName(), delayState) == EvaluationResult.SUCCESS) {
                firstCampaignToBeDisplayed = currentCampaign;
                break;
            }
            CacheManager.getInstance();
        }

        if (firstCampaignToBeDisplayed != null) {
            SdkUtils.getCurrentTime();
            for (i = i + 1; i < allCampaigns.size(); ++i) {
                Campaign currentCampaign = allCampaigns.get(i);
                CacheManager.getInstance();
                String campaignId = currentCampaign.meta.campaignId;
            }
        }

        return firstCampaignToBeDisplayed;
    }

    /**
     * Each check logs and returns its own code on failure, so the order below decides which reason
     * is reported when several apply. Every time comparison uses delayState.currentTime rather
     * than a fresh clock read.
     */
    public EvaluationResult isCampaignEligibleForDisplay(Campaign campaign, List<String> contextList,
                       String currentActivityName, GlobalDelayState delayState) {
        CampaignMeta meta = campaign.meta;
        CampaignState state = campaign.state;
        Logger.logVerbose("INAPP_InAppEvaluator isCampaignEligibleForDisplay() : Evaluating campaign: " + meta.campaignId
                + "\n Campaign meta: " + meta + "\n Campaign state: " + state);

        List<String> blockedScreens = SdkConfig.getInstance().inAppBlockedScreens;
        boolean isInAppEnabledOnScreen = true;
        // A null blocked list blocks no screen; otherwise the current activity name must match an
        // entry exactly.
        if (blockedScreens != null && blockedScreens.contains(currentActivityName)) {
            Logger.logFailure("INAPP_InAppEvaluator canShowInAppOnActivity() : reason: in-app blocked on screen. Screen Name: " + currentActivityName);
            isInAppEnabledOnScreen = false;
        }

        if (!isInAppEnabledOnScreen) {
            Logger.logFailure("INAPP_InAppEvaluator isCampaignEligibleForDisplay() : Cannot show campaign: " +
                    meta.campaignId + "reason: in-app blocked on screen.");
            return EvaluationResult.BLOCKED_ON_SCREEN;
        }

        Logger.logVerbose("INAPP_InAppEvaluator isCampaignEligibleForDisplay() : InApp Blocked on screen check passed.");

        // Example: lastShowTime 1000, globalDelay 500 and currentTime 1400 give 1500 <= 1400,
        // which is false, so the campaign fails with GLOBAL_DELAY unless its frequency capping
        // sets ignoreGlobalDelay.
        boolean beyondGlobalDelay = delayState.lastShowTime + delayState.globalDelay <= delayState.currentTime;
        boolean globalDelayFailed = !beyondGlobalDelay && !meta.deliveryControl.frequencyCapping.ignoreGlobalDelay;
        if (globalDelayFailed) {
            Logger.logFailure("INAPP_InAppEvaluator isCampaignEligibleForDisplay() : " +
                    "Cannot show campaign: " + meta.campaignId + "reason: global delay failure");
            return EvaluationResult.GLOBAL_DELAY;
        }

        Logger.logVerbose("INAPP_InAppEvaluator isCampaignEligibleForDisplay() : " +
                "Global minimum delay check passed.");

        // Expiry is strict: a campaign whose expiry time equals the current time still passes.
        if (meta.expiryTime < delayState.currentTime) {
            Logger.logFailure("INAPP_InAppEvaluator isCampaignEligibleForDisplay() : Cannot show campaign: " +
                    meta.campaignId + "reason: campaign expired");
            return EvaluationResult.EXPIRY;
        }

        Logger.logVerbose("INAPP_InAppEvaluator isCampaignEligibleForDisplay() : Campaign expiry check passed.");

        String showOnlyInActivity = meta.displayControl.rules.screenName;
        // A null screen name allows every screen; otherwise the names must match exactly, and a
        // null current activity name fails.
        boolean isValidActivityName = showOnlyInActivity == null || showOnlyInActivity.equals(currentActivityName);
        if (!isValidActivityName) {
            Logger.logFailure("INAPP_InAppEvaluator isCampaignEligibleForDisplay() : " +
                    "Cannot show campaign: " + meta.campaignId + "reason: cannot show in-app on this screen");
            return EvaluationResult.INVALID_SCREEN;
        }

        Logger.logVerbose("INAPP_InAppEvaluator isCampaignEligibleForDisplay(): Show only in screen check has passed ");

        Set<String> showOnlyInContexts = meta.displayControl.rules.contexts;
        // Null contexts means no restriction. Otherwise the caller's list must be non-null and
        // share at least one name with the set; an empty list fails.
        if (showOnlyInContexts != null) {
            if (contextList == null)
                return EvaluationResult.INVALID_CONTEXT;
            boolean isContextValid = false;
            for (String contextName : contextList) {
                if (showOnlyInContexts.contains(contextName)) {
                    isContextValid = true;
                }
            }

            if (!isContextValid) {
                Logger.logFailure("INAPP_InAppEvaluator isCampaignEligibleForDisplay() : Cannot show campaign: " +
                        meta.campaignId + "reason: current contextList not as");
                return EvaluationResult.INVALID_CONTEXT;
            }
        }

        Logger.logVerbose("INAPP_InAppEvaluator isCampaignEligibleForDisplay(): " +
                "Context check has passed.");

        boolean isClicked = state.isClicked;
        boolean isPersistent = meta.deliveryControl.persistent;
        // A non-persistent campaign stops being eligible once clicked; a persistent one stays
        // eligible after clicks.
        if (!isPersistent && isClicked) {
            Logger.logFailure("INAPP_InAppEvaluator isCampaignEligibleForDisplay() : " +
                    "Cannot show campaign: " + meta.campaignId + "" +
                    "reason: already clicked and campaign is not persistent");
            return EvaluationResult.PERSISTENT;
        }

        Logger.logVerbose("INAPP_InAppEvaluator isCampaignEligibleForDisplay(): Persistent check passed.");

        long maxCount = meta.deliveryControl.frequencyCapping.maxCount;
        long currentCount = state.showCount;
        // A maxCount of zero or less means no cap. Example: maxCount 3 with showCount 3 returns
        // MAX_COUNT, while showCount 2 passes.
        if (maxCount > 0 && currentCount >= maxCount) {
            Logger.logFailure("INAPP_InAppEvaluator isCampaignEligibleForDisplay() : Cannot show campaign: " +
                    meta.campaignId + "reason: already shown max times");
            return EvaluationResult.MAX_COUNT;
        }

        Logger.logVerbose("INAPP_InAppEvaluator isCampaignEligibleForDisplay(): Max count check passed.");

        long minDelayInMills = meta.deliveryControl.frequencyCapping.minimumDelay;
        long lastDisplayedOn = state.lastShowTime;
        // Example: lastShowTime 10000 with minimumDelay 5000 fails at currentTime 14000, since
        // 15000 > 14000, and passes from 15000 on.
        if (lastDisplayedOn + minDelayInMills > delayState.currentTime) {
            Logger.logFailure("INAPP_InAppEvaluator isCampaignEligibleForDisplay() : Cannot show campaign: " +
                    meta.campaignId + "reason: minimum delay between same campaign");
            return EvaluationResult.CAMPAIGN_DELAY;
        }

        Logger.logVerbose("INAPP_InAppEvaluator isCampaignEligibleForDisplay(): Minimum delay between same campaign check passed.");

        return EvaluationResult.SUCCESS;
    }
}
