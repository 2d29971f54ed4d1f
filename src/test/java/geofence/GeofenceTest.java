/*
 * Tests the SDK's location module under SdkTestApp. The first test grants fine location, fixes the
 * last known GPS position, and sets up an activity so the module fetches fences from the stub
 * server. It then checks which geo ids were saved under geo_list and broadcasts a
 * Play-services-style enter transition to geofence.GeofenceReceiver, expecting a successful
 * GEOFENCE_HIT through the Dispatcher's listeners. The second test parses a campaign whose expiry
 * exceeds the int range and checks the value is kept as a long.
 */
package geofence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.app.EdugorillaTest1.Views.AppSteps;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.Geofence;

import app.SdkTestApp;
import app.core.tasks.PrefsProvider;
import app.dispatch.Dispatcher;
import app.dispatch.ResultListener;
import geofence.api.GeofenceResponseParser;
import geofence.model.GeofenceCampaign;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import host.HostRunner;

/** The SDK's location module: fences around the device fetched at app open and a transition reported; a fence's expiry as the server sends it. */
@RunWith(HostRunner.class)
@Config(application = SdkTestApp.class)
public class GeofenceTest {

    @Test
    public void fencesNearTheDeviceAreFetchedAndATransitionIsReported() throws Exception {
        AppSteps.startServer();
        SdkTestApp app = (SdkTestApp) RuntimeEnvironment.getApplication();
        Map<String, Boolean> results = new HashMap<>();
        // A null result or one without success records false, so only a successful GEOFENCE_HIT
        // passes the last assertion.
        ResultListener listener = (name, result) -> results.put(name, result != null && result.success);
        // Registered through a WeakReference, so the dispatcher's list alone does not keep the
        // listener alive.
        Dispatcher.getInstance().listeners.add(new WeakReference<>(listener));
        // Permission and position are set before any activity starts, because the fetch is
        // expected when the app opens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(28.6140);
        here.setLongitude(77.2091);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // A plain Activity is set up only to trigger the app-open path; SdkTestApp.idle then runs
        // the SDK's queued work.
        Robolectric.buildActivity(Activity.class).setup();
        SdkTestApp.idle();
        String fences = PrefsProvider.getInstance(app).getSharedPreferences().getString("geo_list", "");
        // Near the set position, only the Delhi fences are expected to be stored; the Mumbai one
        // must be missing.
        assertTrue(fences, fences.contains("delhi_centre") && fences.contains("delhi_library") && !fences.contains("mumbai_centre"));

        // The extras follow the keys of a Play services geofencing event: transition type,
        // triggering location, and the fence list serialized as SafeParcelables.
        Intent transition = new Intent().setClassName(app, "geofence.GeofenceReceiver")
                .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
                .putExtra("com.google.android.location.intent.extra.triggering_location", here);
        SafeParcelableSerializer.serializeIterableToIntentExtra(Collections.singletonList((SafeParcelable) new Geofence.Builder()
                .setRequestId("delhi_centre").setCircularRegion(28.6139, 77.2090, 500).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER)
                .setExpirationDuration(Geofence.NEVER_EXPIRE).build()), transition, "com.google.android.location.intent.extra.geofence_list");
        app.sendBroadcast(transition);
        // The looper is idled first so the receiver runs, then the SDK's work is idled so its
        // result reaches the listener.
        ShadowLooper.idleMainLooper();
        SdkTestApp.idle();
        assertEquals(true, results.get("GEOFENCE_HIT"));
    }

    @Test
    public void anExpiryBeyondIntRangeIsKept() throws Exception {
        // 2592000000 exceeds Integer.MAX_VALUE (2147483647), so reading it as an int would change
        // it. The assertion expects the exact long.
        GeofenceCampaign campaign = new GeofenceResponseParser().parseCampaign(new JSONObject("{\"geoId\": \"delhi_centre\", \"cid\": \"geo_c1\","
                + " \"transitionType\": \"enter\", \"lat\": 28.6139, \"lng\": 77.2090, \"distance\": 500, \"expiry\": 2592000000}"));
        assertEquals(2592000000L, campaign.expiryDuration);
    }
}
