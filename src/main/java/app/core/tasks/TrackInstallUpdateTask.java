/*
 * Sends an INSTALL or UPDATE analytics event once per install or once per version change,
 * according to the status the task was created with. getResult reads the current app version, runs
 * the matching tracker, and then stores that version under appVersion, so the next update check
 * compares against it. The install side is guarded by a stored pref_installed flag, and the update
 * side by comparing the stored and current versions. Success is set true only when an event is
 * actually tracked.
 */
package app.core.tasks;

import android.content.Context;

import analytics.event.EventManager;
import app.dispatch.BaseTask;
import app.dispatch.TaskResult;
import app.model.InstallType;
import app.model.RemoteConfig;
import app.tracking.payload.AnalyticsEvent;

import java.util.Date;

/**
 * Performs basic app install and update tracking
 */
public class TrackInstallUpdateTask extends BaseTask {

    public InstallType trackedStatus;

    public TrackInstallUpdateTask(Context context, InstallType trackedStatus) {
        super(context);
        this.trackedStatus = trackedStatus;
    }

    @Override
    public TaskResult getResult() {
        try {
            Logger.logDebug("TrackInstallUpdateTask execute() : executing task.");
            // With the app disabled nothing is tracked and the stored version is left unchanged.
            if (!RemoteConfig.getInstance().appEnabled)
                return result;

            Logger.logDebug("TrackInstallUpdateTask execute() : Tracked App Status: " + trackedStatus);
            final int currentVersion = (PrefsProvider.getInstance(context)).getAppVersion();
            // Any other status tracks nothing but still records the current version below.
            switch (trackedStatus) {
                case INSTALL:
                    trackInstall(currentVersion);
                    break;
                case UPDATE:
                    trackUpdate(currentVersion);
                    break;
            }
            // Written after tracking because trackUpdate reads the old value from this same key.
            // For example, stored 12 and current 13 sends UPDATE from 12 to 13, then 13 is stored,
            // so a repeat run finds the two equal and sends nothing.
            PrefsProvider.getInstance(context).getSharedPreferences().edit().putInt("appVersion", currentVersion).apply();

            Logger.logDebug("TrackInstallUpdateTask execute() : completed task.");
        } catch (Exception e) {
            Logger.logThrowable("TrackInstallUpdateTask execute() : ", e);
        }
        return result;
    }

    @Override
    public String getName() {
        return "INSTALL_UPDATE_TASK";
    }

    @Override
    public boolean isSuccessful() {
        return true;
    }

    public final void trackInstall(int currentVersion) {
        // The flag is set right after the event is handed to the event manager, so a second
        // install run only logs an error.
        final boolean isInstallTracked = (PrefsProvider.getInstance(context)).getSharedPreferences().getBoolean("pref_installed", false);
        if (!isInstallTracked) {
            Logger.logDebug("TrackInstallUpdateTask execute() : Will track install.");
            final AnalyticsEvent analyticsEvent = new AnalyticsEvent();
            final long currentTime = System.currentTimeMillis();
            analyticsEvent.putInt("VERSION", currentVersion);
            analyticsEvent.putInt("sdk_ver", 10003);
            analyticsEvent.putAttrLong("INSTALLED_TIME", currentTime);
            analyticsEvent.putString("os", "ANDROID");
            EventManager.getInstance(context).trackEvent("INSTALL", analyticsEvent);
            (PrefsProvider.getInstance(context)).getSharedPreferences().edit().putBoolean("pref_installed", true).apply();
            result.success = true;
        } else {
            Logger.logError("TrackInstallUpdateTask execute() : Install event is already tracked will not track again.");
        }
    }

    public final void trackUpdate(int currentVersion) {
        // Defaults to 0 when no version was ever stored, so the event then reports VERSION_FROM as
        // 0.
        final int previousVersion = (PrefsProvider.getInstance(context)).getSharedPreferences().getInt("appVersion", 0);
        if (currentVersion != previousVersion) {
            Logger.logDebug("TrackInstallUpdateTask trackUpdateEventIfRequired() : Will track update.");
            final AnalyticsEvent analyticsEvent = new AnalyticsEvent();
            analyticsEvent.putInt("VERSION_FROM", previousVersion);
            analyticsEvent.putInt("VERSION_TO", currentVersion);
            analyticsEvent.putTime("UPDATED_ON", new Date());
            EventManager.getInstance(context).trackEvent("UPDATE", analyticsEvent);
            result.success = true;
        } else {
            Logger.logError("TrackInstallUpdateTask trackUpdateEventIfRequired() : Update is already tracked for this version.");
        }
    }

}
