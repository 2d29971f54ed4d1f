// Stand-in for the marketing SDK's public facade (com.moe.pushlibrary.MoEHelper): each call hands on
// to the repo's SDK code (events, user attributes, install/update, inbox, app open and close, in-app campaigns).
package com.moe.pushlibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.moengage.core.Properties;

import analytics.event.EventManager;
import app.attribute.AttributeManager;
import app.core.tasks.InstanceManager;
import app.core.tasks.Logger;
import app.core.tasks.TrackInstallUpdateTask;
import app.inapp.InAppManager;
import app.inbox.InboxManager;
import app.model.InstallType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MoEHelper {

    public static MoEHelper instance;
    public static int startedActivities;
    public Context context;
    public Application application;
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    public List<AppBackgroundListener> backgroundListeners = new ArrayList<>();

    public interface AppBackgroundListener {
        void goingToBackground();
    }

    public MoEHelper(Context context) {
        this.context = context;
    }

    public static synchronized MoEHelper getInstance(Context context) {
        if (instance == null) {
            instance = new MoEHelper(context.getApplicationContext());
        }
        return instance;
    }

    public static boolean isAppInForeground() {
        return startedActivities > 0;
    }

    public static boolean isAppInBackground() {
        return !isAppInForeground();
    }

    public void trackEvent(String eventName, Properties properties) {
        EventManager.getInstance(context).trackEvent(eventName, properties.payload);
    }

    public void setUserAttribute(String name, String value) {
        trackAttribute(name, value);
    }

    public void setUserAttribute(String name, int value) {
        trackAttribute(name, value);
    }

    public void setNumber(String number) {
        trackAttribute("USER_ATTRIBUTE_USER_MOBILE", number);
    }

    public void trackAttribute(String name, Object value) {
        try {
            new AttributeManager(context).trackUserAttributeWithoutSync(new JSONObject().put(name, value));
        } catch (Exception e) {
            Logger.logException("MoEHelper setUserAttribute() : ", e);
        }
    }

    public void setAppStatus(InstallType status) {
        InstanceManager.getInstance(context).addTask(new TrackInstallUpdateTask(context, status));
    }

    public int getUnreadMessagesCount() {
        return InboxManager.getInstance().getUnreadMessagesCount(context);
    }

    public void registerAppBackgroundListener(AppBackgroundListener listener) {
        backgroundListeners.add(listener);
    }

    /** Sends the user's pending data, then starts a new SDK user. */
    public void logoutUser() {
        InstanceManager.getInstance(context).forceLogout(false);
    }

    public void syncInteractionDataNow() {
        InstanceManager.getInstance(context).syncData();
    }

    public void onStart(Activity activity) {
        if (startedActivities++ == 0) {
            InstanceManager.getInstance(context).onAppOpen(activity);
            if (InAppManager.getInstance().handler != null) InAppManager.getInstance().handler.onAppForeground(context);
        }
        if (InAppManager.getInstance().handler != null) InAppManager.getInstance().handler.onActivityStarted(activity);
    }

    public void onStop(Activity activity) {
        if (InAppManager.getInstance().handler != null) InAppManager.getInstance().handler.onActivityStopped(activity);
        if (--startedActivities == 0) {
            for (AppBackgroundListener listener : backgroundListeners) {
                listener.goingToBackground();
            }
            syncInteractionDataNow();
        }
    }
}
