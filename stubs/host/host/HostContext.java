/*
 * Stand-in for the device's service lookup (a Robolectric shadow of ContextImpl, registered for the host and the
 * tests in robolectric.properties): this host has no Google Play services, so binding to one of their services fails,
 * as on a device without them. (Robolectric would accept the bind and never connect, and a caller waiting for the
 * connection, such as the Facebook SDK's advertising-id lookup, would wait for ever.)
 */
package host;

import android.content.Intent;
import android.content.ServiceConnection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

@Implements(className = ShadowContextImpl.CLASS_NAME)
public class HostContext extends ShadowContextImpl {

  @Implementation
  @Override
  protected boolean bindService(Intent service, ServiceConnection connection, int flags) {
    return !"com.google.android.gms".equals(service.getPackage()) && super.bindService(service, connection, flags);
  }
}
