package geofence.model;

/**
 * A model to define structure of Geofence Hit Response
 */
public class GeofenceHitResponse {

    /**
     * The success flag is dropped, so the outcome can't be read from this object.
     */
    public GeofenceHitResponse(boolean isSuccess) {
        //no impl
    }
}
