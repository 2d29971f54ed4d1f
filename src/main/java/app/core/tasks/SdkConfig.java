/*
 * Process-wide SDK settings with defaults: icons -1 and log level 2 until set. Fields are public
 * and read directly, for example appId through SdkUtils.getAppId.
 */
package app.core.tasks;

import java.util.List;

/**
 * The SDK's set-up: given through MoEngage.Builder at start, read by the SDK's tasks.
 */
public class SdkConfig {

    public static SdkConfig instance;

    public String appId;
    public int smallIcon = -1;
    public int largeIcon = -1;
    public String tone;
    public int logLevel = 2;
    public boolean logEnabledForSignedBuild;
    public boolean segmentIntegration;
    public List<String> inAppBlockedScreens;
    public List<String> trackingOptOutActivities;
    public boolean deviceInfoDisabled;
    public boolean carrierDisabled;
    public boolean advertisingDisabled;

    public static synchronized SdkConfig getInstance() {
        if (instance == null) {
            instance = new SdkConfig();
        }
        return instance;
    }

    @Override
    public String toString() {
        // The text covers appId through trackingOptOutActivities; the three disabled flags are
        // left out.
        return "{appId: " + appId + ", smallIcon: " + smallIcon + ", largeIcon: " + largeIcon + ", tone: " + tone
                + ", logLevel: " + logLevel + ", logEnabledForSignedBuild: " + logEnabledForSignedBuild
                + ", segmentIntegration: " + segmentIntegration + ", inAppBlockedScreens: " + inAppBlockedScreens
                + ", trackingOptOutActivities: " + trackingOptOutActivities + "}";
    }
}
