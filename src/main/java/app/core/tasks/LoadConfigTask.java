/*
 * Restores saved state from shared preferences into static holders, in this order: the cached
 * remote configuration JSON, the set of sent activity keys, and the log toggle. Everything runs
 * inside one try block, so an exception in an earlier step skips the later ones. The task never
 * produces a result and always reports success.
 */
package app.core.tasks;

import android.content.Context;

import app.dispatch.BaseTask;
import app.dispatch.TaskResult;
import app.model.RemoteConfig;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * LoadConfigurationFromDiskTask loads the configuration stored on disk into memory for further use
 * while application is running.
 */
public class LoadConfigTask extends BaseTask {

    public LoadConfigTask(Context context) {
        super(context);
    }

    /**
     * Works only through side effects on static state and always returns null.
     */
    @Override public TaskResult getResult() {

        // Any failure while reading is only logged, so whatever was assigned before the exception
        // stays in place.
        try {
            String cachedConfigStr = PrefsProvider.getInstance(context).getSharedPreferences().getString("remote_configuration", null);
            // A fresh default config is installed whenever the stored string is missing or cannot
            // be parsed.
            RemoteConfig remoteConfig = new RemoteConfig();
            if (cachedConfigStr != null) {
                RemoteConfig parsedConfig = null;
                try {
                    parsedConfig = RemoteConfig.parseConfig(new JSONObject(cachedConfigStr));
                } catch (JSONException e) {
                    Logger.logThrowable("LoadConfigurationFromDiskTask loadRemoteConfigFromDisk() : Exception ", e);
                }
                if (parsedConfig != null) {
                    remoteConfig = parsedConfig;
                }
            }
            // The config is assigned before the activity set is read, so a later exception leaves
            // it in place.
            RemoteConfig.instance = remoteConfig;
            Set<String> savedActivityKeySet = PrefsProvider.getInstance(context).getSharedPreferences().getStringSet("sent_activity_list", null);
            if (savedActivityKeySet != null) {
                // Saved keys are added to whatever the store already holds, and nothing is cleared
                // first.
                ActivityStore.getInstance().sentActivities.addAll(savedActivityKeySet);
            }
            // The stored flag can only switch logging on; level 5 lets even verbose messages
            // through, and a false value leaves Logger untouched.
            if (PrefsProvider.getInstance(context).getSharedPreferences().getBoolean("enable_logs", false)) {
                Logger.loggingEnabled = true;
                Logger.logLevel = 5;
            }
        } catch(Exception e) {
            Logger.logThrowable("LoadConfigurationFromDiskTask loadRemoteConfigFromDisk() : Exception ", e);
        }
        return null;
    }

    /**
     * Always true, even when reading failed, because failures are only logged.
     */
    @Override public boolean isSuccessful() {
        return true;
    }

    @Override public String getName() {
        return "LOAD_CONFIGURATION_FROM_DISK";
    }
}
