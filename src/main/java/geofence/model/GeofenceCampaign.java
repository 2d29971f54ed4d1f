/*
 * Immutable holder for one geofence campaign as built by GeofenceResponseParser, carrying its Play
 * services transition constant, centre, radius, timings and ids.
 */
package geofence.model;

import com.moe.pushlibrary.models.GeoLocation;

/**
 * Metadata of a single geofence campaign
 */
public class GeofenceCampaign {

    public final int transitionType;
    public final GeoLocation location;
    /**
     * Read from the server's "distance" field.
     */
    public final float radius;
    public final long expiryDuration;
    /**
     * This is -1 when "ldelay" was absent. The parser discards dwell campaigns with that value, so
     * any dwell campaign it returns has a delay.
     */
    public final int loiteringDelay;
    public final int responsiveness;
    public final String geoId;
    public final String campaignId;
    /**
     * Built as geoId + ":" + campaignId; these are the ids that saveGeofenceList writes to
     * "geo_list".
     */
    public final String requestId;

    public GeofenceCampaign(int transitionType, GeoLocation location, float radius, long expiryDuration, int loiteringDelay, int responsiveness,
        String geoId, String campaignId, String requestId) {
        this.transitionType = transitionType;
        this.location = location;
        this.radius = radius;
        this.expiryDuration = expiryDuration;
        this.loiteringDelay = loiteringDelay;
        this.responsiveness = responsiveness;
        this.geoId = geoId;
        this.campaignId = campaignId;
        this.requestId = requestId;
    }

    @Override
    public String toString() {
        // This text appears in the repository's verbose log, through the fetch response's list.
        return "{\n" +
            "\"transitionType\": " + transitionType +
            ",\n \"location\": " + location +
            ",\n \"radius\": " + radius +
            ",\n \"expiryDuration\": " + expiryDuration +
            ",\n \"loiteringDelay\": " + loiteringDelay +
            ",\n \"responsiveness\": " + responsiveness +
            ",\n \"geoId\": \"" + geoId + "\" " +
            ",\n \"campaignId\": \"" + campaignId + "\" " +
            ",\n \"requestId\": \"" + requestId + "\" " +
            ",\n" + '}';
    }
}
