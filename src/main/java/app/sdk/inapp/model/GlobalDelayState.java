package app.sdk.inapp.model;

/**
 * The timing every campaign is checked against: when an in-app was last shown, the delay the server
 * asks between two in-apps and now (all in milliseconds).
 */
public class GlobalDelayState {

    public final long lastShowTime;
    public final long globalDelay;
    public final long currentTime;

    /**
     * currentTime is passed in rather than read, so one evaluation uses a single clock value.
     */
    public GlobalDelayState(long lastShowTime, long globalDelay, long currentTime) {
        this.lastShowTime = lastShowTime;
        this.globalDelay = globalDelay;
        this.currentTime = currentTime;
    }
}
