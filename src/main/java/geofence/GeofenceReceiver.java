/*
 * A broadcast receiver for the geofence transitions of Play services. It reads the event from the
 * intent and queues a task that reports the hit to the server. The report carries the app info and
 * token, the foreground state, the triggering location, the transition name and the comma-joined
 * geo ids of the triggering fences. An intent that yields no event, or an event with an error, is
 * logged and dropped.
 */
package geofence;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.moe.pushlibrary.MoEHelper;
import com.moe.pushlibrary.models.GeoLocation;

import app.core.tasks.InstanceManager;
import app.core.tasks.Logger;
import app.dispatch.BaseTask;
import app.dispatch.TaskResult;
import app.model.AppInfo;
import app.utils.CoreUtils;
import geofence.api.GeofenceApiClient;
import geofence.api.GeofenceHitConfig;
import geofence.model.GeofenceHitRequest;

/**
 * Receives the fence transitions of Play services' geofencing (the PendingIntent GeofenceFetchTask
 * registers) and reports each to the server as a geofence hit.
 */
public class GeofenceReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        // fromIntent returns null when the intent carries no geofencing data, for example a
        // broadcast not produced by geofencing.
        final GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        if (event == null || event.hasError()) {
            Logger.logError("GeofenceReceiver onReceive() : no geofencing event in " + intent);
            return;
        }
        // The network report runs as a queued BaseTask rather than inside onReceive; the event is
        // captured as final for use there.
        InstanceManager.getInstance(context).addTask(new BaseTask(context) {
            @Override
            public TaskResult getResult() {
                try {
                    // the geo ids of the triggering fences (request id geoId:campaignId), joined by ','
                    StringBuilder geoIds = new StringBuilder();
                    for (Geofence geofence : event.getTriggeringGeofences()) {
                        // Only the part before the first ':' is kept, and the whole id when there
                        // is none. For example, fences "g1:c7" and "g2:c9" give "g1,g2".
                        geoIds.append(geoIds.length() == 0 ? "" : ",").append(geofence.getRequestId().split(":")[0]);
                    }
                    // Any transition value other than enter or exit is reported as "dwell".
                    int transition = event.getGeofenceTransition();
                    String transitionType = transition == Geofence.GEOFENCE_TRANSITION_ENTER ? "enter"
                            : transition == Geofence.GEOFENCE_TRANSITION_EXIT ? "exit" : "dwell";
                    Location location = event.getTriggeringLocation();
                    AppInfo appInfo = CoreUtils.getAppInfo(context);
                    // success is the server response's isSuccess flag; an exception thrown while
                    // building or sending the report leaves it unset.
                    result.success = new GeofenceApiClient(new GeofenceHitConfig()).reportGeofenceHit(new GeofenceHitRequest(appInfo,
                            MoEHelper.isAppInForeground(), new GeoLocation(location.getLatitude(), location.getLongitude()),
                            transitionType, geoIds.toString(), appInfo.token)).isSuccess;
                } catch (Exception e) {
                    // Logged and swallowed, so a failed report is not retried here.
                    Logger.logException("GeofenceReceiver reportHit() : ", e);
                }
                return result;
            }

            @Override
            public boolean isSuccessful() {
                // Reflects only what getResult recorded.
                return result.success;
            }

            @Override
            public String getName() {
                return "GEOFENCE_HIT";
            }
        });
    }
}
