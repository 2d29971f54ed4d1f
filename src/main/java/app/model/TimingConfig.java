/*
 * Immutable record of a key with start, end, expiry and last sync times and a priority, passed to
 * InAppHandler.buildInAppResponse. The constructor takes lastSyncTime after expiryTime.
 */
package app.model;

public class TimingConfig {

    public final String key;
    public final long lastSyncTime;
    public final long startTime;
    public final long endTime;
    public final long expiryTime;
    public final int priority;

    public TimingConfig(String key, long startTime, long endTime, long expiryTime,
                        long lastSyncTime, int priority) {
        this.key = key;
        this.startTime = startTime;
        this.endTime = endTime;
        this.expiryTime = expiryTime;
        this.lastSyncTime = lastSyncTime;
        this.priority = priority;
    }
}
