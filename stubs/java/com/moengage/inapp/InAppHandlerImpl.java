// Stands for the marketing SDK's in-app module entry (com.moengage.inapp.InAppHandlerImpl, which
// app.inapp.InAppManager loads by reflection): it hands app open, screen starts, tracked events and logout
// on to InAppController and the repo's in-app tasks.
package com.moengage.inapp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.moe.pushlibrary.models.Event;

import app.core.tasks.InstanceManager;
import app.inapp.InAppHandler;
import app.model.DataPair;
import app.model.TimingConfig;
import app.sdk.inapp.RepositoryProvider;
import cache.InAppRepository;
import inapp.sync.FetchMetaTask;
import inapp.task.ShowInAppTask;
import inapp.task.ShowTestInAppTask;

public class InAppHandlerImpl implements InAppHandler {

    /** The extra of a test message's launch intent that names the campaign to show. */
    public static final String TEST_CAMPAIGN_ID = "test_inapp_campaign_id";

    @Override
    public void initialize(Context context) {
    }

    @Override
    public void onAppResume(Context context) {
    }

    @Override
    public void onAppBackground(Context context) {
    }

    /** App open: the live campaigns are synced when due (FetchMetaTask). */
    @Override
    public void onAppForeground(Context context) {
        InstanceManager.getInstance(context).addTask(new FetchMetaTask(context.getApplicationContext()));
    }

    /** A screen started: its in-app, or the test campaign its launch intent names. */
    @Override
    public void onActivityStarted(Activity activity) {
        InAppController controller = InAppController.getInstance();
        controller.context = activity.getApplicationContext();
        controller.currentActivity = activity;
        String testCampaignId = activity.getIntent() == null ? null : activity.getIntent().getStringExtra(TEST_CAMPAIGN_ID);
        if (testCampaignId != null) {
            activity.getIntent().removeExtra(TEST_CAMPAIGN_ID);
            InstanceManager.getInstance(activity).addTask(new ShowTestInAppTask(controller.context, testCampaignId));
        } else {
            InstanceManager.getInstance(activity).addTask(new ShowInAppTask(controller.context));
        }
    }

    /** A stopped screen is no longer the current one (a screen that started over it already is). */
    @Override
    public void onActivityStopped(Activity activity) {
        InAppController controller = InAppController.getInstance();
        if (controller.currentActivity == activity) controller.currentActivity = null;
    }

    /** An event tracked before the first sync waits for it (FetchMetaTask replays it). */
    @Override
    public void onEvent(Context context, Event event) {
        InAppController controller = InAppController.getInstance();
        if (controller.isSyncSuccess) {
            controller.showTriggerInApp(context, event);
        } else {
            controller.pendingEvents.add(event);
        }
    }

    @Override
    public DataPair buildInAppResponse(TimingConfig config) {
        return null;
    }

    @Override
    public void onRestore(Context context, Bundle savedInstanceState) {
    }

    /** Logout: the user's campaigns and their states go, and the new user's are synced. */
    @Override
    public void clearData(Context context) {
        InAppController.getInstance().isSyncSuccess = false;
        InAppRepository repository = RepositoryProvider.getInstance().getRepository(context);
        repository.localRepository.clearData();
        repository.refreshCache();
        onAppForeground(context);
    }
}
