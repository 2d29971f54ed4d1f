/*
 * Holds process-wide static settings with default values: cache and refresh intervals, feature
 * toggles, retry and timeout limits, and two event-name sets filled once by the static
 * initializer. Every field is public and non-final, so any code can overwrite it, and nothing here
 * synchronizes access.
 */
package app.config;

import java.util.HashSet;
import java.util.Set;

public class ConfigDefaults {

    public static long configCacheMillis = 10800000L; // 3 hours
    public static long configRefreshMillis = 10800000L; //3 hours
    public static boolean isPushEnabled = true;
    public static boolean isInAppEnabled = true;
    public static boolean isRichPushEnabled = true;
    public static boolean debugEnabled = false;
    public static int maxRetryCount = 30;
    /**
     * 1800000 ms is 30 × 60 × 1000, so the session timeout and the event flush interval are both
     * 30 minutes.
     */
    public static long sessionTimeoutMillis = 1800000L;
    public static long eventFlushMillis = 1800000L;
    public static boolean isBatchingEnabled = true;
    /**
     * This one is in seconds, while the other interval fields are in milliseconds.
     */
    public static long batchIntervalSeconds = 60L; //batch time = 60s
    public static long inAppRefreshMillis = 1800000L; //30 min
    public static long dataExpiryMillis = 2419200000L; // 28 days
    public static boolean isLogEnabled = false;
    /**
     * appIdCache starts null, and nothing in this class assigns it.
     */
    public static String appIdCache;
    /**
     * Both names added to notificationEvents are also added to trackedEvents, so the first set is
     * a subset of the second.
     */
    public static Set<String> notificationEvents = new HashSet<>();
    public static Set<String> trackedEvents = new HashSet<>();
    public static boolean isInitialized = false;
    public static boolean isDataCollectionPaused = false;

    static {
        notificationEvents.add("NOTIFICATION_RECEIVED_MOE");
        notificationEvents.add("NOTIFICATION_CLEARED_MOE");

        trackedEvents.add("NOTIFICATION_RECEIVED_MOE");
        trackedEvents.add("NOTIFICATION_CLICKED_MOE");
        trackedEvents.add("NOTIFICATION_CLEARED_MOE");

        trackedEvents.add("MOE_IN_APP_SHOWN");
        trackedEvents.add("MOE_IN_APP_CLICKED");
        trackedEvents.add("MOE_IN_APP_AUTO_DISMISS");
        trackedEvents.add("MOE_IN_APP_DISMISSED");

        trackedEvents.add("EVENT_ACTION_COUPON_CODE_COPY");
        trackedEvents.add("NOTIFICATION_OFFLINE_MOE");
        trackedEvents.add("DT_CAMPAIGN_SCHEDULED");

        trackedEvents.add("EVENT_ACTION_ACTIVITY_START");
        trackedEvents.add("MOE_APP_RATED");

        trackedEvents.add("TOKEN_EVENT");
        trackedEvents.add("MOE_APP_EXIT");
    }
}
