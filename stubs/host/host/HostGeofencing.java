/*
 * Stand-in for Play services' geofencing (a Robolectric shadow of LocationServices, for the host): the geofencing
 * client keeps the fences the app adds, and the host's step geofence reports a transition only of one of those.
 */
package host;

import android.content.Context;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(LocationServices.class)
public class HostGeofencing {
  /** The fences the app added, by geofence id (the request id up to ':', as the SDK reads it). */
  static final Map<String, Geofence> added = new ConcurrentHashMap<>();

  @Implementation
  protected static GeofencingClient getGeofencingClient(Context context) {
    return (GeofencingClient) Proxy.newProxyInstance(GeofencingClient.class.getClassLoader(), new Class<?>[] {GeofencingClient.class},
        (client, method, args) -> {
          // Only addGeofences is recorded, so removed fences stay here, unlike Play services.
          if (method.getName().equals("addGeofences")) {
            for (Geofence g : ((GeofencingRequest) args[0]).getGeofences()) added.put(g.getRequestId().split(":")[0], g);
          }
          return Tasks.forResult(null);
        });
  }
}
