package geofence.model;

/**
 * A model to define structure of Geofence Hit Response
 */
public class GeofenceHitResponse {

    public final boolean isSuccess;

    public GeofenceHitResponse(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
