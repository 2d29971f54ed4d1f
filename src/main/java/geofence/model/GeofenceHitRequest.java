/*
 * Carries one geofence hit to report. It extends AppInfo so that GeofenceApiClient can read the
 * app id and query params from the same object.
 */
package geofence.model;

import com.moe.pushlibrary.models.GeoLocation;

import app.model.AppInfo;

/**
 * A model to define structure of Geofence Hit Request
 */
public class GeofenceHitRequest extends AppInfo {

    public final GeoLocation location;

    /**
     * Transition type and geo ids are both strings, and GeofenceApiClient puts them into the hit
     * body unchanged.
     */
    public final String transitionType;
    public final String geoIds;

    public final boolean isForeground;
    public final String pushId;

    public GeofenceHitRequest(AppInfo appInfo, boolean isForeground, GeoLocation location, String transitionType, String geoIds,
        String pushId) {
        super(appInfo);

        this.isForeground = isForeground;
        this.location = location;
        this.transitionType = transitionType;
        this.geoIds = geoIds;
        this.pushId = pushId;
    }
}
