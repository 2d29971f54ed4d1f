package app.core.tasks;

/**
 * Holds the advertising id and its limit-ad-tracking value
 */
public final class AdvertisingInfo {

    public final String advertisingId;
    /**
     * Kept as an int as handed in by the caller, not as a boolean.
     */
    public final int limitAdTracking;

    public AdvertisingInfo(String id, int limitAdTracking) {
        this.advertisingId = id;
        this.limitAdTracking = limitAdTracking;
    }
}
