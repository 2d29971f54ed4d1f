/*
 * A background task that, when remote config enables geofencing and a location is stored, asks the
 * server for geofence campaigns near that location. It saves the returned list and builds a Play
 * services Geofence for each campaign. All of them are registered in one request, whose
 * PendingIntent broadcasts to GeofenceReceiver. result.success is set to true once that request is
 * submitted; whether registration worked is only logged later by a completion listener. Any
 * exception along the way is logged and leaves success unset.
 */
package geofence;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.moe.pushlibrary.MoEHelper;
import com.moe.pushlibrary.models.GeoLocation;

import app.core.tasks.Logger;
import app.core.tasks.PrefsProvider;
import app.dispatch.BaseTask;
import app.dispatch.TaskResult;
import app.model.RemoteConfig;
import geofence.api.GeofenceApiClient;
import geofence.api.GeofenceContextHolder;
import geofence.api.GeofenceHitConfig;
import geofence.api.GeofenceRepository;
import geofence.model.GeofenceCampaign;
import geofence.model.GeofenceFetchResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * App open: fetches the geofences around the device's last known location, keeps their ids and
 * registers them with Play services' geofencing, which reports a transition to GeofenceReceiver.
 */
public class GeofenceFetchTask extends BaseTask {

    /**
     * The context passed to BaseTask is used for prefs, repository storage, the PendingIntent and
     * the geofencing client.
     */
    public GeofenceFetchTask(Context context) {
        super(context);
    }

    @Override
    public TaskResult getResult() {
        try {
            // The config flag is checked first, so when geofencing is disabled the stored location
            // is never read and the task ends the same way as with no location.
            GeoLocation location = RemoteConfig.getInstance().geofenceEnabled ? PrefsProvider.getInstance(context).getLocation() : null;
            if (location == null) {
                Logger.logVerbose("GeofenceFetchTask getResult() : geofences blocked, no location permission or no last known location");
                return result;
            }
            GeofenceRepository repository = new GeofenceRepository(new GeofenceContextHolder(context),
                    new GeofenceApiClient(new GeofenceHitConfig()));
            // Sends whether the app is in the foreground along with the location.
            GeofenceFetchResponse response = repository.fetchGeofence(location, MoEHelper.isAppInForeground());
            // A failed fetch or an empty campaign list returns before anything is saved or
            // registered.
            if (!response.isSuccess || response.campaignList.isEmpty()) {
                return result;
            }
            // The list is saved before registration, so it is kept even if the registration that
            // follows fails.
            repository.saveGeofenceList(response.campaignList);
            List<Geofence> geofences = new ArrayList<>();
            for (GeofenceCampaign campaign : response.campaignList) {
                // Each campaign's requestId becomes the fence id, which GeofenceReceiver later
                // cuts at ':' to get the geo id. Geofence.Builder.build throws
                // IllegalArgumentException when a required value is missing; the catch below
                // handles that.
                geofences.add(new Geofence.Builder().setRequestId(campaign.requestId)
                        .setCircularRegion(campaign.location.latitude, campaign.location.longitude, campaign.radius)
                        .setTransitionTypes(campaign.transitionType)
                        .setExpirationDuration(campaign.expiryDuration)
                        .setLoiteringDelay(campaign.loiteringDelay)
                        .setNotificationResponsiveness(campaign.responsiveness)
                        .build());
            }
            // Request code 0 with the same explicit intent each run gives back the same
            // PendingIntent, updated in place. It must be mutable because Play services fills in
            // the geofencing event when it fires.
            PendingIntent transitionIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, GeofenceReceiver.class),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            // addGeofences works asynchronously; this listener only logs the outcome and the
            // exception, and does not change result.
            LocationServices.getGeofencingClient(context)
                    .addGeofences(new GeofencingRequest.Builder().addGeofences(geofences).build(), transitionIntent)
                    .addOnCompleteListener(task -> Logger.logVerbose("GeofenceFetchTask getResult() : geofences registered: "
                            + task.isSuccessful() + (task.isSuccessful() ? "" : " " + task.getException())));
            // Reached only after the request has been handed to the client, not after it has
            // completed.
            result.success = true;
        } catch (Exception e) {
            // Any failure, including a builder or security exception, is logged and the task
            // result is returned as it stands.
            Logger.logException("GeofenceFetchTask getResult() : ", e);
        }
        return result;
    }

    @Override
    public boolean isSuccessful() {
        // Reports what getResult recorded, so it is meaningful only after getResult has run.
        return result.success;
    }

    @Override
    public String getName() {
        // The task's name in the dispatcher.
        return "GEOFENCE_FETCH";
    }
}
