/*
 * Empty configuration type passed to GeofenceApiClient, which only stores it.
 */
package geofence.api;

public class GeofenceHitConfig {
}
