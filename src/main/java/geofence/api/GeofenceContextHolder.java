/*
 * Holds the Android Context that the repository uses for app info and preferences.
 */
package geofence.api;

import android.content.Context;

public class GeofenceContextHolder {

    public Context context;

    public GeofenceContextHolder(Context context) {
        this.context = context;
    }
}
