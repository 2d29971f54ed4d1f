package app.core.tasks;

import android.content.Context;

import app.model.RemoteConfig;

import org.json.JSONObject;

/**
 * Initiates Device Add call to server.
 */
@SuppressWarnings("WeakerAccess")
public class DeviceAddManager {

    /**
     * Indicates whether device add call is in progress.
     */
    public boolean addInProgress = false;

    /**
     * Indicates whether FCM token was updated when device add call was in progress.
     */
    public boolean fcmUpdated = false;

    public boolean gcmUpdated = false;

    public boolean tokenSent = false;

    public final void initiateDeviceAdd(Context context) {
        if (!RemoteConfig.getInstance().appEnabled) {
            Logger.logError("DeviceAddManager initiateDeviceAdd() : App is disabled. Will not make device add call.");
            return;
        }

        // This flag is only ever set here; nothing in this class clears it, so further calls are
        // skipped until other code resets it.
        if (!addInProgress) {
            addInProgress = true;

            // Marked unregistered before enqueueing, so a failed or pending call is never taken as
            // registered.
            PrefsProvider.getInstance(context).getSharedPreferences().edit().putBoolean("is_device_registered", false).apply();
            InstanceManager.getInstance(context).addTask(new DeviceAddTask(context, getPreferencesJson(context)));
        } else {
            Logger.logDebug("DeviceAddManager initiateDeviceAdd() : Device Add is already in progress cannot schedule another one");
        }
    }

    public void registerFcmToken(Context context) {
        // While a call is running the token change is only recorded in fcmUpdated for a later
        // resend.
        if (addInProgress) {
            Logger.logDebug("DeviceAddManager registerFcmToken() : Device add in progress will send FCM token to server after current request completes.");
            fcmUpdated = true;
        } else {
            Logger.logDebug("DeviceAddManager registerFcmToken() : Initiating request for sending FCM token to server.");
            // Still subject to the attribute sync check inside initiateDeviceAdd.
            initiateDeviceAdd(context);
        }
    }

    /**
     * Builds the push, in-app and tracking preference flags sent with the device add call
     *
     * @param context {@link android.content.Context}
     * @return the JSON holding the preference flags
     */
    private JSONObject getPreferencesJson(Context context) {
        JSONObject preferenceJson = new JSONObject();
        final PrefsProvider prefsProvider = PrefsProvider.getInstance(context);
        try {
            // Values are inverted: true means the feature is enabled.
            preferenceJson.put("push_p", !prefsProvider.isPushDisabled());
            preferenceJson.put("in_app_p", !prefsProvider.isInAppDisabled());
            preferenceJson.put("e_t_p", !prefsProvider.isTrackingDisabled());
        } catch (Exception e) {
            Logger.logThrowable("DeviceAddManager getPreferencesJson() : Exception: ", e);
        }
        return preferenceJson;
    }
}
