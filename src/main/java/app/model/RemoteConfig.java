/*
 * Holds the feature switches, time intervals and event and attribute lists that a JSON server
 * response controls. getInstance gives a lazily created shared object, while parseConfig builds a
 * separate one from a response, starting from ConfigDefaults values and overwriting only the keys
 * present. String states become booleans through getStateFromResponse, several second counts
 * become milliseconds, and some server lists add to default entries while others replace their
 * starting values. Any parse failure yields null instead of a partial object, and equals compares
 * two configs by their settings.
 */
package app.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.config.ConfigDefaults;
import app.core.tasks.Logger;
import app.utils.CoreUtils;

public class RemoteConfig {

    /**
     * Volatile so the double-checked locking in getInstance never publishes a half-built object to
     * another thread.
     */
    public static volatile RemoteConfig instance;

    public boolean loginEnabled;

    public String  loginToken;

    /**
     * InAppManager.canShowInApp refuses to show an in-app unless both appEnabled and inAppEnabled
     * are true.
     */
    public boolean appEnabled;

    public boolean inAppEnabled;

    public boolean inAppNudgeEnabled;

    public boolean deviceTrackingEnabled;

    public boolean geofenceEnabled;

    public boolean pushFilterEnabled;

    /**
     * In milliseconds when it comes from the m_s_t key, which parseConfig scales from seconds.
     */
    public long    minSessionTime;

    public int     batchCount;

    /**
     * Taken from d_s_r_i multiplied by 1000; unlike m_s_t any value is accepted, so 0 stores 0 and
     * 15 stores 15000.
     */
    public long    deviceSyncRetryInterval;

    /**
     * Unlike the neighbouring times, cid_ex and p_f_t are stored exactly as received, with no
     * scaling.
     */
    public long    campaignExpiry;

    public long    pushFilterTime;

    /**
     * deviceTrackingTime, userActivityCheckTime and sessionIdTime come from dt_s_t, u_a_c_t and
     * s_i_d, each multiplied by 1000.
     */
    public long    deviceTrackingTime;

    public long    userActivityCheckTime;

    public long    sessionIdTime;

    public Set<String> blockedEvents;

    public Set<String> allowedEvents;

    public Set<String> allowedAttributes;

    public Set<String> sourceExtensions;

    public List<String> blockedUniqueIdPatterns;

    public String  miAppId;

    public String  miAppKey;

    public boolean miPushEnabled;

    /**
     * Creates the shared instance on first use under the class lock; later calls return it without
     * locking.
     */
    public static RemoteConfig getInstance() {

        if(instance == null) {

            synchronized (RemoteConfig.class) {

                if(instance == null) {
                    instance = new RemoteConfig();
                }
            }
        }

        return instance;
    }

    /**
     * blockedEvents, blockedUniqueIdPatterns and the Mi credentials start as null; allowedEvents
     * and allowedAttributes start with the default entries.
     */
    public RemoteConfig() {

        // Each field starts from a ConfigDefaults constant, and parseConfig builds on this object,
        // so any key missing from a response keeps the value set here.
        loginEnabled = ConfigDefaults.debugEnabled;
        loginToken = ConfigDefaults.appIdCache;
        minSessionTime = ConfigDefaults.configRefreshMillis;
        appEnabled = ConfigDefaults.isPushEnabled;
        inAppEnabled = ConfigDefaults.isInAppEnabled;
        geofenceEnabled = ConfigDefaults.isRichPushEnabled;
        inAppNudgeEnabled = ConfigDefaults.isLogEnabled;
        batchCount = ConfigDefaults.maxRetryCount;
        deviceSyncRetryInterval = ConfigDefaults.sessionTimeoutMillis;
        pushFilterEnabled = ConfigDefaults.isBatchingEnabled;
        pushFilterTime = ConfigDefaults.batchIntervalSeconds;
        campaignExpiry = ConfigDefaults.dataExpiryMillis;
        deviceTrackingEnabled = ConfigDefaults.isDataCollectionPaused;
        deviceTrackingTime = ConfigDefaults.configCacheMillis;
        userActivityCheckTime = ConfigDefaults.eventFlushMillis;
        sessionIdTime = ConfigDefaults.inAppRefreshMillis;
        // Each instance gets its own HashSets, so adding server entries to one config never alters
        // the ConfigDefaults collections or another config.
        sourceExtensions = new HashSet<>();
        allowedEvents = new HashSet<>();
        allowedEvents.addAll(ConfigDefaults.notificationEvents);
        allowedAttributes = new HashSet<>();
        allowedAttributes.addAll(ConfigDefaults.trackedEvents);
        miPushEnabled = ConfigDefaults.isInitialized;
    }

    /**
     * Starts from a default-filled instance and overwrites only what the response carries; the
     * shared instance is left untouched.
     */
    public static RemoteConfig parseConfig(JSONObject object) {

        RemoteConfig result = null;

        try {

            result = new RemoteConfig();

            // Each flag goes through getStateFromResponse, with the same default the constructor
            // used as its fallback.
            if (object.has("le_s")) {
                result.loginEnabled = getStateFromResponse(object,
                        "le_s", ConfigDefaults.debugEnabled);
            }

            if (object.has("le_tkn")) {
                result.loginToken = object.getString("le_tkn");
            }

            if (object.has("m_s_t")) {

                // Only positive values are used: 45 becomes 45000, while 0 or a negative count
                // leaves the default in place.
                long time = object.getLong("m_s_t");

                // the server sends seconds
                if (time > 0) {
                    result.minSessionTime = time * 1000;
                }
            }

            // Stores the result of toStringSet directly in place of the null starting value.
            if (object.has("b_e")) {
                JSONArray events = object.getJSONArray("b_e");
                result.blockedEvents = CoreUtils.toStringSet(events);
            }

            if (object.has("a_s")) {
                result.appEnabled = getStateFromResponse(object,
                        "a_s", ConfigDefaults.isPushEnabled);
            }

            if (object.has("i_s")) {
                result.inAppEnabled = getStateFromResponse(object, "i_s",
                        ConfigDefaults.isInAppEnabled);
            }

            if (object.has("g_s")) {
                result.geofenceEnabled = getStateFromResponse(object, "g_s",
                        ConfigDefaults.isRichPushEnabled);
            }

            if (object.has("in_s")) {
                result.inAppNudgeEnabled = getStateFromResponse(object,
                        "in_s", ConfigDefaults.isLogEnabled);
            }

            if (object.has("e_b_c")) {
                result.batchCount = object.getInt("e_b_c");
            }

            if (object.has("d_s_r_i")) {
                result.deviceSyncRetryInterval =
                        object.getLong("d_s_r_i") * 1000;
            }

            // f_e entries are merged into the default allowedEvents rather than replacing them;
            // the HashSet drops duplicates, and a null result from toStringSet leaves the defaults
            // alone.
            if (object.has("f_e")) {

                JSONArray jsonArray  = object.getJSONArray("f_e");
                Set<String> events = CoreUtils.toStringSet(jsonArray);
                if (events != null) {
                    result.allowedEvents.addAll(events);
                }
            }

            if (object.has("p_f_s")) {
                result.pushFilterEnabled = getStateFromResponse(object,
                        "p_f_s", ConfigDefaults.isBatchingEnabled);
            }

            if (object.has("p_f_t")) {
                result.pushFilterTime = object.getLong("p_f_t");
            }

            if (object.has("cid_ex")) {
                result.campaignExpiry = object.getLong("cid_ex");
            }

            if (object.has("d_t")) {
                result.deviceTrackingEnabled = getStateFromResponse(object,
                        "d_t", ConfigDefaults.isDataCollectionPaused);
            }

            if (object.has("dt_s_t")) {
                result.deviceTrackingTime =
                        object.getLong("dt_s_t") * 1000;
            }

            // Same merge as f_e, applied to allowedAttributes.
            if (object.has("d_t_w_e")) {

                JSONArray jsonArray = object.getJSONArray("d_t_w_e");
                Set<String> attributes = CoreUtils.toStringSet(jsonArray);
                if (attributes != null) {
                    result.allowedAttributes.addAll(attributes);
                }
            }

            if (object.has("u_a_c_t")) {
                result.userActivityCheckTime =
                        object.getLong("u_a_c_t") * 1000;
            }

            // Builds the pattern list element by element, skipping null and empty strings, so
            // ["a", "", "b"] becomes [a, b].
            if (object.has("b_uid_r")) {

                JSONArray userIds = object.getJSONArray("b_uid_r");
                List<String> list;
                if (userIds != null) {
                    try {
                        list = new ArrayList<>();
                        for (int i = 0; i < userIds.length(); i++) {
                            String userId = userIds.getString(i);
                            if (!TextUtils.isEmpty(userId)) {
                                list.add(userId);
                            }
                        }
                    } catch (Exception e) {
                        // A failure on any element sets the whole list to null instead of aborting
                        // the parse, so the other keys are still applied.
                        Logger.logException("ApiResponseUtility jsonArrayToStringList() : Exception ", e);
                        list = null;
                    }
                } else {
                    list = null;
                }
                result.blockedUniqueIdPatterns = list;
            }

            if (object.has("s_i_d")) {
                result.sessionIdTime = object.getLong("s_i_d") * 1000;
            }

            // Unlike f_e, src_ext replaces the empty starting set, and only when toStringSet
            // returns a non-null set.
            if (object.has("src_ext")) {

                JSONArray jsonArray = object.getJSONArray("src_ext");
                Set<String> set = CoreUtils.toStringSet(jsonArray);
                if (set != null) {
                    result.sourceExtensions = set;
                }
            }

            // The Mi credentials are copied as strings whenever their keys are present.
            if (object.has("mi_app_id")) {
                result.miAppId = object.getString("mi_app_id");
            }

            if (object.has("mi_app_key")) {
                result.miAppKey = object.getString("mi_app_key");
            }

            if (object.has("mi_p_s")) {
                result.miPushEnabled = getStateFromResponse(object, "mi_p_s",
                        ConfigDefaults.isInitialized);
            }

        } catch (Exception e) {
            // Any failure drops the whole result: a null object or a wrongly typed value, such as
            // text under m_s_t, ends here and yields null rather than a partly filled config.
            Logger.logException("RemoteConfig parseConfigApiResponse() : Exception ", e);
            return null;
        }

        return result;
    }

    /**
     * Matches only the exact, case-sensitive strings allowed and blocked; any other value, such as
     * Allowed or yes, or a JSONException from reading the key, returns defaultState.
     */
    public static boolean getStateFromResponse(JSONObject object, String key, boolean defaultState) {

        try {

            String result = object.getString(key);

            switch (result) {
                case "allowed": return true;
                case "blocked": return false;
            }

        } catch(JSONException e) {
            Logger.logException(" getStateFromResponse ", e);
        }

        return defaultState;
    }

    /**
     * Returns false at the first differing primitive setting, then checks loginToken and the
     * collections null-safely: two nulls match, a null never matches a non-null, and sets compare
     * by content regardless of order.
     */
    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (obj == null || RemoteConfig.class != obj.getClass()) {
            return false;
        }

        RemoteConfig config = (RemoteConfig) obj;

        if (this.loginEnabled != config.loginEnabled
                || this.minSessionTime != config.minSessionTime
                || this.appEnabled != config.appEnabled
                || this.inAppEnabled != config.inAppEnabled
                || this.geofenceEnabled != config.geofenceEnabled
                || this.inAppNudgeEnabled != config.inAppNudgeEnabled
                || this.batchCount != config.batchCount
                || this.deviceSyncRetryInterval != config.deviceSyncRetryInterval
                || this.pushFilterEnabled != config.pushFilterEnabled
                || this.pushFilterTime != config.pushFilterTime
                || this.campaignExpiry != config.campaignExpiry
                || this.deviceTrackingEnabled != config.deviceTrackingEnabled
                || this.deviceTrackingTime != config.deviceTrackingTime
                || this.userActivityCheckTime != config.userActivityCheckTime
                || this.sessionIdTime != config.sessionIdTime) {
            return false;
        }

        if (this.loginToken != null ? !loginToken.equals(config.loginToken)
                : config.loginToken != null) {
            return false;
        }

        if (this.blockedEvents != null ? !blockedEvents.equals(config.blockedEvents)
                : config.blockedEvents != null) {
            return false;
        }

        if (this.allowedEvents != null ? !allowedEvents.equals(config.allowedEvents)
                : config.allowedEvents != null) {
            return false;
        }

        if (this.allowedAttributes != null ? !allowedAttributes.equals(config.allowedAttributes)
                : config.allowedAttributes != null) {
            return false;
        }

        // List equality depends on order, so patterns [a, b] and [b, a] make two configs unequal.
        return this.blockedUniqueIdPatterns != null ? this.blockedUniqueIdPatterns.equals(config.blockedUniqueIdPatterns) : config.blockedUniqueIdPatterns == null;
    }
}
