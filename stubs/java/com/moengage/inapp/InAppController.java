// Stands for the marketing SDK's in-app module (its controller, com.moengage.inapp.InAppController): it
// keeps the module's state (current screen, sync done, events waiting for the sync, the in-app shown) and
// hands on to the repo's in-app code (app.sdk.inapp, inapp.task, inapp.sync, cache).
package com.moengage.inapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.moe.pushlibrary.models.Event;

import analytics.event.EventManager;
import app.core.tasks.InstanceManager;
import app.inapp.InAppManager;
import app.sdk.inapp.InAppUtils;
import app.sdk.inapp.RepositoryProvider;
import app.sdk.inapp.ResourceFlags;
import app.sdk.inapp.ViewEngine;
import app.sdk.inapp.ViewPosition;
import app.sdk.inapp.model.AnimationConfig;
import app.sdk.inapp.model.CampaignPayload;
import app.sdk.inapp.model.campaign.Campaign;
import app.sdk.inapp.model.update.CampaignStateUpdate;
import app.tracking.payload.AnalyticsEvent;
import inapp.task.ShowInAppTask;
import inapp.task.ShowTriggerInAppTask;
import inapp.task.UpdateCampaignStateTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class InAppController {

    public static InAppController instance;
    public final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    public final List<Event> pendingEvents = new ArrayList<>();
    public boolean isSyncSuccess;
    public Context context;
    public Activity currentActivity;
    /** The activity an in-app is shown on, until it is dismissed. */
    public Activity inAppActivity;

    public static synchronized InAppController getInstance() {
        if (instance == null) {
            instance = new InAppController();
        }
        return instance;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public String getCurrentActivityName() {
        return currentActivity == null ? null : currentActivity.getClass().getName();
    }

    public boolean isModuleEnabled(Context context) {
        return InAppManager.getInstance().canShowInApp(context);
    }

    public boolean isTablet(Context context) {
        return context.getResources().getBoolean(ResourceFlags.moeIsTablet);
    }

    public boolean isLandscape(Context context) {
        return context.getResources().getBoolean(ResourceFlags.moeIsLand);
    }

    /** There are campaigns, and the current screen shows no in-app yet. */
    public boolean canShowInApp(Context context, List<Campaign> campaigns) {
        return !campaigns.isEmpty() && currentActivity != null && currentActivity != inAppActivity;
    }

    /** After a sync: the campaigns are cached and the current screen is checked for one. */
    public void onSyncSuccess(Context context) {
        RepositoryProvider.getInstance().getRepository(context).refreshCache();
        isSyncSuccess = true;
        if (currentActivity != null) {
            InstanceManager.getInstance(context).addTask(new ShowInAppTask(context));
        }
    }

    public void showTriggerInApp(Context context, Event event) {
        InstanceManager.getInstance(context).addTask(new ShowTriggerInAppTask(context, event));
    }

    /** Shows the payload on the current screen, unless the screen the campaign was chosen for was left meanwhile. */
    public void showInApp(Context context, Campaign campaign, CampaignPayload payload) throws Exception {
        Activity activity = currentActivity;
        String screen = campaign.meta.displayControl.rules.screenName;
        if (activity == null || screen != null && !screen.equals(activity.getClass().getName())) return;
        View view = buildInApp(payload, new ViewPosition(InAppUtils.getDisplayDimensions(context), InAppUtils.getStatusBarHeight(context)));
        addInAppToViewHierarchy(activity, view, payload);
    }

    public View buildInApp(CampaignPayload payload, ViewPosition viewPosition) throws Exception {
        return new ViewEngine(currentActivity, payload, viewPosition).createInApp();
    }

    /**
     * On the main thread: adds the view over the activity's content, animated, and records it as shown,
     * if the activity is still the current screen and not finishing; else nothing is shown or recorded.
     */
    public void addInAppToViewHierarchy(final Activity activity, final View view, final CampaignPayload payload) {
        inAppActivity = activity;
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (activity != currentActivity || activity.isFinishing()) {
                    if (inAppActivity == activity) inAppActivity = null;
                    return;
                }
                ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
                view.requestFocus();
                AnimationConfig animation = payload.primaryContainer.style.animation;
                if (animation != null && animation.entry != -1) {
                    view.startAnimation(AnimationUtils.loadAnimation(activity, animation.entry));
                }
                InstanceManager.getInstance(context).addTask(new UpdateCampaignStateTask(context, CampaignStateUpdate.SHOWN, payload.campaignId));
                trackEvent("MOE_IN_APP_SHOWN", payload, null);
            }
        });
    }

    public void onInAppDismissed(CampaignPayload payload) {
        inAppActivity = null;
        trackEvent("MOE_IN_APP_DISMISSED", payload, null);
    }

    /** A button was clicked: it is recorded, then its actions run in order. */
    public void onButtonClicked(View inAppView, CampaignPayload payload, List<CampaignPayload.Action> actions) {
        InstanceManager.getInstance(context).addTask(new UpdateCampaignStateTask(context, CampaignStateUpdate.CLICKED, payload.campaignId));
        trackEvent("MOE_IN_APP_CLICKED", payload, null);
        for (CampaignPayload.Action action : actions) {
            if ("dismiss".equals(action.type)) {
                ((ViewGroup) inAppView.getParent()).removeView(inAppView);
                onInAppDismissed(payload);
            } else if ("navigate".equals(action.type)) {
                inAppView.getContext().startActivity(action.value.contains("://")
                        ? new Intent(Intent.ACTION_VIEW, Uri.parse(action.value)) : new Intent().setClassName(context, action.value));
            } else if ("track".equals(action.type)) {
                trackEvent(action.value, payload, action.attributes);
            }
        }
    }

    /** Tracks the event with the campaign's id and the given attributes. */
    public void trackEvent(String eventName, CampaignPayload payload, JSONObject attributes) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.put("campaign_id", payload.campaignId);
        for (Iterator<String> keys = attributes == null ? null : attributes.keys(); keys != null && keys.hasNext(); ) {
            String key = keys.next();
            event.put(key, attributes.opt(key));
        }
        EventManager.getInstance(context).trackEvent(eventName, event);
    }
}
