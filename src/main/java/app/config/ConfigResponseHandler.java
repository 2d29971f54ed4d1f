/*
 * Checks a config sync response and persists it. A null response, a non-200 status or an empty
 * body yields false. Otherwise the body is parsed into a RemoteConfig. On a good parse, the raw
 * body is saved under "remote_configuration" in shared preferences and RemoteConfig.instance is
 * replaced. The last sync time is then recorded and true returned, even when parsing failed.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.core.tasks.CoreDataManager;
import app.core.tasks.Logger;
import app.core.tasks.PrefsProvider;
import app.core.tasks.SdkUtils;
import app.model.RemoteConfig;
import app.network.NetworkResponse;

import java.net.HttpURLConnection;

import org.json.JSONObject;

public class ConfigResponseHandler {

    public ConfigHelper helper = new ConfigHelper();

    public boolean handleResponse(Context context, NetworkResponse response) {
        try {
            if (response == null) {
                Logger.logError("RemoteConfigResponseHandler " +
                        "handleConfigApiResponse() : response object is null.");
                return false;
            }

            if (response.responseCode != HttpURLConnection.HTTP_OK) {
                Logger.logError("RemoteConfigResponseHandler " +
                        "handleConfigApiResponse() : Network Request failed, error: " +
                        response.errorMessage);
                return false;
            }

            if (SdkUtils.isEmpty(response.responseBody)) {
                return false;
            }

            RemoteConfig remoteConfig;
            try {
                if (!TextUtils.isEmpty(response.responseBody)) {
                    remoteConfig = RemoteConfig.parseConfig(new JSONObject(response.responseBody));
                } else {
                    remoteConfig = null;
                }
            } catch (Exception e) {
                Logger.logException("RemoteConfigResponseParser parseConfigApiResponse() : Exception ", e);
                remoteConfig = null;
            }

            if (remoteConfig != null) {
                CoreDataManager dao = CoreDataManager.getInstance(context);
                Logger.logVerbose("MoEDAO addOrUpdateRemoteConfiguration(): Saving or updating remote configuration.");
                // The raw body text is stored, not a serialized RemoteConfig; apply() queues the
                // write without blocking.
                PrefsProvider.getInstance(dao.context).getSharedPreferences().edit()
                        .putString("remote_configuration", response.responseBody).apply();
                // The in-memory config is swapped only on a successful parse, so a bad body leaves
                // the previous instance in place.
                RemoteConfig.instance = remoteConfig;
            }

            //set the last sync time
            CoreDataManager dao = CoreDataManager.getInstance(context);
            long currentTimeMillis = System.currentTimeMillis();
            SharedPreferences preferences = PrefsProvider.getInstance(dao.context).getSharedPreferences();
            if (preferences != null) {
                preferences.edit().putLong("last_config_sync_time", currentTimeMillis).apply();
            }

            return true;
        } catch (Exception e) {
            Logger.logFailure("RemoteConfigResponseHandler handleConfigApiResponse() : ");
            return false;
        }
    }

}
