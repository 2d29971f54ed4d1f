/*
 * Stand-in for the Android host's part that Robolectric does not do: it starts the manifest's Application and
 * launcher activity, launches each activity the app starts (and finishes those the app finishes, handing results
 * back), idles the main looper through the app's delays, plays the user's steps and prints every screen (activity,
 * views with id, class and text) with a screenshot PNG under target/host/. Run through Start.main (README).
 *
 * It also stands in for the device's media player (a VideoView's video is prepared and plays; step videoend plays
 * it to its end), for web pages (HostWebView) and PDF pages (HostPdfRenderer), for the user's answer to a permission
 * request and the system's image picker and camera (a picture of the host's comes back), for the push service (the
 * messaging service gets a token at start; steps push and tapnotification), for the device's location (setting
 * host.location=LAT,LNG; the location permission is granted) and Play services' geofencing (HostGeofencing: the
 * step geofence reports a transition of a fence the app added), and for the device maker (setting
 * host.manufacturer, e.g. Xiaomi).
 *
 * Steps (system property host.steps, separated by ';'):
 *   type:ID=TEXT   click:ID   clicktext:TEXT   item:ID=N (Nth row of a list)   tab:ID=N   menu:ID
 *   back   wait:SECONDS   videoend   swipe:ID=N|left|right   pick:ID=N (item N of a MaterialSpinner)
 *   allow   deny (the pending permission request; any other step grants it first)   open:CLASS (a manifest activity)
 *   push:KEY=VALUE,...   tapnotification   geofence:GEOID=enter|exit|dwell
 * A tap (click, clicktext) on a view that is not enabled or not clickable is ignored, as on a device.
 * ID@N names the Nth view on screen with that id; TEXT @code:PHONE is the last code the server texted to PHONE.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.service.notification.StatusBarNotification;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.Geofence;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = {HostWebView.class, HostPdfRenderer.class, HostPdfRenderer.HostPage.class, HostGeofencing.class})
public class Host {
  static final File OUT = new File("target/host");
  final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
  final Map<Intent, Object[]> forResult = new IdentityHashMap<>();
  final Map<Activity, Object[]> pendingResult = new IdentityHashMap<>();
  final Map<View, String> pages = new IdentityHashMap<>();
  final java.util.Set<ActivityController<? extends Activity>> stopped = new java.util.HashSet<>();
  ActivityController<? extends Activity> resumed;
  int shots;
  int toasts;
  Object shown;
  com.moengage.firebase.MoEFireBaseMessagingService push;
  Location location;
  Activity asking;
  final java.util.Set<String> trayShown = new java.util.HashSet<>();
  final java.util.Set<Object> answered = java.util.Collections.newSetFromMap(new IdentityHashMap<>());

  @Test
  public void run() throws Exception {
    server.StubServer srv = server.StubServer.start(server.StubServer.PORT);
    try {
      run(srv);
    } finally {
      srv.stop();
    }
  }

  void run(server.StubServer srv) throws Exception {
    OUT.mkdirs();
    android.app.Application app = RuntimeEnvironment.getApplication();
    System.out.println("HOST application " + app.getClass().getName());
    String maker = System.getProperty("host.manufacturer");
    if (maker != null) ShadowBuild.setManufacturer(maker);
    // When host.location is unset, a fixed default position is used, and fine location is granted
    // at once, whereas a device reports its own position and asks the user first.
    String[] ll = System.getProperty("host.location", "28.6140,77.2091").split(",");
    location = new Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(Double.parseDouble(ll[0]));
    location.setLongitude(Double.parseDouble(ll[1]));
    shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
    shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    push = Robolectric.buildService(com.moengage.firebase.MoEFireBaseMessagingService.class).create().get();
    // The token is a random string made here, whereas on a device Firebase Cloud Messaging issues
    // it.
    push.onNewToken("tok-" + java.util.UUID.randomUUID());
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
    List<ResolveInfo> ri = app.getPackageManager().queryIntentActivities(main, 0);
    String cls = ri.get(0).activityInfo.name;
    try {
      Class.forName(cls);
    } catch (ClassNotFoundException e) {
      System.out.println("HOST launcher activity " + cls + " is not in the build yet: stopping");
      return;
    }
    launch(main.setClassName(app, cls), null);
    settle();
    for (String step : System.getProperty("host.steps", "").split(";")) {
      if (step.trim().isEmpty()) continue;
      System.out.println("HOST step " + step.trim());
      try {
        // Any step other than allow or deny first grants a pending request, whereas a device keeps
        // the permission dialog up until the user answers.
        if (asking != null && !step.trim().equals("allow") && !step.trim().equals("deny")) answerPermissions(true);
        int code = step.indexOf("@code:");
        play(code < 0 ? step.trim() : step.substring(0, code) + srv.lastCode(step.substring(code + 6).trim()));
      } catch (RuntimeException e) {
        System.out.println("HOST step failed: " + e);
      }
      int before = shots;
      settle();
      if (shots == before) show(true);
    }
    System.out.println("HOST done: " + (top() == null ? "no activity left" : top().getClass().getName()));
  }

  Activity top() {
    for (int i = stack.size() - 1; i >= 0; i--) {
      Activity a = stack.get(i).get();
      if (!a.isFinishing()) return a;
    }
    return null;
  }

  void launch(Intent intent, Activity source) throws Exception {
    if (intent.getComponent() == null) {
      Object[] res = forResult.remove(intent);
      // An image capture or image-typed request started for a result gets a fixed 240 by 240
      // solid-colour picture back at once, with no camera or picker shown and no way to cancel.
      // Capture returns it as the data extra, and a pick returns a content URI.
      if (res != null && (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction()) || String.valueOf(intent.getType()).startsWith("image/"))) {
        Bitmap picture = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF1E88E5);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "host_picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
          picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri picked = Uri.parse("content://media/external/images/media/" + System.nanoTime());
        shadowOf(((Activity) res[0]).getContentResolver()).registerInputStreamSupplier(picked, () -> {
          try {
            return new java.io.FileInputStream(file);
          } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
          }
        });
        Intent data = MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction()) ? new Intent().putExtra("data", picture) : new Intent().setData(picked);
        System.out.println("HOST picture returned for " + intent);
        shadowOf((Activity) res[0]).receiveResult(intent, Activity.RESULT_OK, data);
        return;
      }
      // Any other intent without a component is dropped, and a caller waiting for its result gets
      // none, whereas Android resolves an implicit intent to a matching activity or throws
      // ActivityNotFoundException.
      System.out.println("HOST outside the app (not started): " + intent);
      return;
    }
    Class<?> c;
    try {
      c = Class.forName(intent.getComponent().getClassName());
    } catch (ClassNotFoundException e) {
      System.out.println("HOST activity class missing: " + intent.getComponent().getClassName());
      return;
    }
    // Here FLAG_ACTIVITY_CLEAR_TASK alone finishes every activity on the stack, whereas Android
    // clears the task only when FLAG_ACTIVITY_NEW_TASK is set too.
    if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
      for (ActivityController<? extends Activity> ac : stack) ac.get().finish();
    }
    System.out.println("HOST start " + c.getName() + " " + intent.getExtras());
    @SuppressWarnings("unchecked")
    ActivityController<? extends Activity> ac = Robolectric.buildActivity((Class<? extends Activity>) c, intent);
    Object[] res = forResult.remove(intent);
    ActivityController<? extends Activity> covered =
        resumed != null && !resumed.get().isFinishing() && stopped.add(resumed) ? resumed.pause() : null;
    stack.add(ac);
    resumed = ac;
    if (res != null) pendingResult.put(ac.get(), res);
    try {
      // A crash while starting is printed and the run continues, whereas on a device the exception
      // would end the app's process.
      ac.setup().visible();
    } catch (RuntimeException e) {
      System.out.println("HOST " + c.getSimpleName() + " crashed while starting: " + e);
      e.printStackTrace(System.out);
    }
    if (covered != null) covered.stop();
  }

  /** Runs the looper (and the app's delays) until no screen starts or finishes for a while. */
  void settle() throws Exception {
    long last = System.currentTimeMillis();
    long start = last;
    while (System.currentTimeMillis() - last < 1500 && System.currentTimeMillis() - start < 20000) {
      // Each round advances the looper's clock 200 ms but sleeps only 30 ms, so the app's delays
      // pass faster than on a device.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
      Thread.sleep(30);
      if (pump()) last = System.currentTimeMillis();
    }
    show(false);
  }

  boolean pump() throws Exception {
    boolean changed = false;
    Activity src = top();
    if (src != null) {
      ShadowActivity.IntentForResult r;
      while ((r = shadowOf(src).getNextStartedActivityForResult()) != null) {
        if (r.requestCode >= 0) forResult.put(r.intent, new Object[] {src, r.requestCode});
      }
    }
    Intent next;
    while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
      launch(next, src);
      changed = true;
    }
    List<ActivityController<? extends Activity>> finished = new ArrayList<>();
    for (int i = stack.size() - 1; i >= 0; i--) {
      ActivityController<? extends Activity> ac = stack.get(i);
      Activity a = ac.get();
      if (a.isFinishing()) {
        System.out.println("HOST finish " + a.getClass().getName());
        stack.remove(i);
        try {
          if (!stopped.contains(ac)) ac.pause();
        } catch (RuntimeException e) {
          System.out.println("HOST " + a.getClass().getSimpleName() + " crashed while finishing: " + e);
        }
        finished.add(ac);
        Object[] res = pendingResult.remove(a);
        if (res != null && !((Activity) res[0]).isFinishing()) {
          shadowOf((Activity) res[0]).receiveResult(a.getIntent(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        }
        changed = true;
      }
    }
    Activity t = top();
    View web = t == null ? null : findType(t.getWindow().getDecorView(), android.webkit.WebView.class);
    if (web != null && shadowOf((android.webkit.WebView) web).getLastLoadedUrl() != null
        && !shadowOf((android.webkit.WebView) web).getLastLoadedUrl().equals(pages.put(web, shadowOf((android.webkit.WebView) web).getLastLoadedUrl()))) {
      System.out.println("HOST web page " + shadowOf((android.webkit.WebView) web).getLastLoadedUrl());
      changed = true;
    }
    for (ActivityController<? extends Activity> ac : stack) {
      if (asking == null && shadowOf(ac.get()).getLastRequestedPermission() != null && !answered.contains(shadowOf(ac.get()).getLastRequestedPermission())) {
        asking = ac.get();
        System.out.println("HOST permission request " + java.util.Arrays.toString(shadowOf(asking).getLastRequestedPermission().requestedPermissions));
      }
    }
    View video = t == null ? null : findType(t.getWindow().getDecorView(), android.widget.VideoView.class);
    if (video != null && shadowOf((android.widget.VideoView) video).getOnPreparedListener() != null && pages.put(video, "") == null) {
      System.out.println("HOST video playing " + shadowOf((android.widget.VideoView) video).getVideoURIString());
      // A video counts as prepared as soon as a listener is set, and the listener gets null
      // instead of a MediaPlayer.
      shadowOf((android.widget.VideoView) video).getOnPreparedListener().onPrepared(null);
      changed = true;
    }
    if (!stack.isEmpty() && stack.get(stack.size() - 1) != resumed) {
      resumed = stack.get(stack.size() - 1);
      if (stopped.remove(resumed)) resumed.restart().start().resume().visible();
    }
    // As on Android, a finished screen stops once the one under it is back.
    for (ActivityController<? extends Activity> ac : finished) {
      try {
        if (!stopped.remove(ac)) ac.stop();
        ac.destroy();
      } catch (RuntimeException e) {
        System.out.println("HOST " + ac.get().getClass().getSimpleName() + " crashed while finishing: " + e);
      }
    }
    return changed;
  }

  void play(String step) throws Exception {
    String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
    String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
    String key = arg.contains("=") ? arg.substring(0, arg.indexOf('=')) : arg;
    String val = arg.contains("=") ? arg.substring(arg.indexOf('=') + 1) : "";
    switch (verb) {
      case "wait":
        long end = System.currentTimeMillis() + (long) (Double.parseDouble(arg) * 1000);
        while (System.currentTimeMillis() < end) {
          shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
          Thread.sleep(50);
          pump();
        }
        return;
      case "videoend":
        View vv = findType(top().getWindow().getDecorView(), android.widget.VideoView.class);
        // Completion likewise passes null where Android passes the MediaPlayer.
        shadowOf((android.widget.VideoView) vv).getOnCompletionListener().onCompletion(null);
        return;
      case "back":
        Dialog d = ShadowDialog.getLatestDialog();
        View focus = focused(top().getWindow().getDecorView());
        if (d != null && d.isShowing()) d.onBackPressed();
        else if (focus == null || !focus.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))) top().onBackPressed();
        return;
      case "allow":
      case "deny":
        answerPermissions(verb.equals("allow"));
        return;
      case "swipe":
        ViewPager pager = (ViewPager) find(key);
        int to = val.equals("left") ? pager.getCurrentItem() + 1 : val.equals("right") ? pager.getCurrentItem() - 1 : Integer.parseInt(val);
        while (pager.getCurrentItem() != to) {
          int next = pager.getCurrentItem() + (to > pager.getCurrentItem() ? 1 : -1);
          pager.beginFakeDrag();
          for (int k = 0; k < 10; k++) pager.fakeDragBy((next > pager.getCurrentItem() ? -1 : 1) * pager.getWidth() / 10f);
          pager.setCurrentItem(next, false);
          pager.endFakeDrag();
        }
        return;
      case "pick":
        MaterialSpinner spinner = (MaterialSpinner) find(key);
        int item = Integer.parseInt(val), selected = spinner.getSelectedIndex();
        if (item != selected) spinner.getListView().performItemClick(null, item > selected ? item - 1 : item, 0);
        return;
      case "open":
        launch(new Intent().setClassName(RuntimeEnvironment.getApplication(), arg), top());
        return;
      case "push":
        android.os.Bundle data = new android.os.Bundle();
        for (String kv : arg.split(",")) data.putString(kv.substring(0, kv.indexOf('=')).trim(), kv.substring(kv.indexOf('=') + 1));
        push.onMessageReceived(new com.google.firebase.messaging.RemoteMessage(data));
        return;
      case "tapnotification":
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification newest = null;
        int newestId = 0;
        for (StatusBarNotification n : nm.getActiveNotifications()) {
          if (newest == null || n.getNotification().when > newest.when) {
            newest = n.getNotification();
            newestId = n.getId();
          }
        }
        if (newest == null) throw new IllegalStateException("no notification in the tray");
        System.out.println("HOST tap notification \"" + newest.extras.getString(Notification.EXTRA_TITLE) + "\"");
        if ((newest.flags & Notification.FLAG_AUTO_CANCEL) != 0) nm.cancel(newestId);
        newest.contentIntent.send();
        return;
      case "geofence":
        Geofence fence = HostGeofencing.added.get(key);
        if (fence == null) {
          System.out.println("HOST geofence " + key + ": the app added no such fence (added: " + HostGeofencing.added.keySet() + ")");
          return;
        }
        int transition = val.equals("enter") ? Geofence.GEOFENCE_TRANSITION_ENTER : val.equals("exit") ? Geofence.GEOFENCE_TRANSITION_EXIT : Geofence.GEOFENCE_TRANSITION_DWELL;
        Intent hit = new Intent().setClassName(RuntimeEnvironment.getApplication(), "geofence.GeofenceReceiver")
            .putExtra("com.google.android.location.intent.extra.transition", transition)
            .putExtra("com.google.android.location.intent.extra.triggering_location", location);
        SafeParcelableSerializer.serializeIterableToIntentExtra(java.util.Collections.singletonList((SafeParcelable) fence), hit,
            "com.google.android.location.intent.extra.geofence_list");
        RuntimeEnvironment.getApplication().sendBroadcast(hit);
        return;
      case "type":
        ((EditText) find(key)).setText(val);
        return;
      case "click":
        tap(find(key), key);
        return;
      case "clicktext":
        View t = findText(roots(), arg);
        if (t == null) throw new IllegalArgumentException("no view shows " + arg);
        while (!t.isClickable() && t.getParent() instanceof View) t = (View) t.getParent();
        tap(t, arg);
        return;
      case "item":
        View list = find(key);
        int n = Integer.parseInt(val);
        if (list instanceof RecyclerView) {
          RecyclerView rv = (RecyclerView) list;
          // The list is measured and laid out at most one 1080 by 1920 screen tall, so only rows
          // within it have holders. A later row gives null and the step throws, whereas a user
          // would scroll to it.
          rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
          rv.layout(0, 0, 1080, rv.getMeasuredHeight());
          rv.findViewHolderForAdapterPosition(n).itemView.performClick();
        } else {
          AbsListView lv = (AbsListView) list;
          lv.performItemClick(lv.getAdapter().getView(n, null, lv), n, lv.getAdapter().getItemId(n));
        }
        return;
      case "tab":
        ((TabLayout) find(key)).getTabAt(Integer.parseInt(val)).select();
        return;
      case "menu":
        int id = idOf(key);
        for (View r : roots()) {
          View nav = findType(r, NavigationView.class);
          if (nav != null && ((NavigationView) nav).getMenu().findItem(id) != null) {
            ((NavigationView) nav).getMenu().performIdentifierAction(id, 0);
            return;
          }
        }
        // The item passed is a RoboMenuItem carrying only the id, not the item inflated from the
        // activity's menu.
        top().onOptionsItemSelected(new RoboMenuItem(id));
        return;
      default:
        throw new IllegalArgumentException("unknown step " + step);
    }
  }

  /** A finger's tap: a view that is not enabled or not clickable ignores it. */
  static void tap(View v, String name) {
    if (v.isEnabled() && v.isClickable()) v.performClick();
    else System.out.println("HOST tap on " + name + " ignored: the view is not " + (v.isEnabled() ? "clickable" : "enabled"));
  }

  /** The user's answer to the pending permission request. */
  void answerPermissions(boolean grant) {
    if (asking == null) throw new IllegalStateException("no permission request");
    ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
    int[] results = new int[request.requestedPermissions.length];
    // Every permission in the request gets the same answer, whereas Android's dialog lets the user
    // answer each one.
    java.util.Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
    if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
    System.out.println("HOST permission " + (grant ? "granted" : "denied"));
    answered.add(request);
    Activity a = asking;
    asking = null;
    a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
  }

  /** The view that holds the focus (the back key goes to it first), or null. */
  static View focused(View v) {
    if (v.isFocused()) return v;
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      View f = focused(((ViewGroup) v).getChildAt(i));
      if (f != null) return f;
    }
    return null;
  }

  int idOf(String name) {
    android.app.Application app = RuntimeEnvironment.getApplication();
    int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
    if (id == 0) id = app.getResources().getIdentifier(name, "id", "android");
    if (id == 0) throw new IllegalArgumentException("no id " + name);
    return id;
  }

  List<View> roots() {
    List<View> r = new ArrayList<>();
    Dialog d = ShadowDialog.getLatestDialog();
    if (d != null && d.isShowing() && d.getWindow() != null) r.add(d.getWindow().getDecorView());
    if (top() != null) r.add(top().getWindow().getDecorView());
    return r;
  }

  View find(String name) {
    if (name.contains("@")) {
      List<View> all = new ArrayList<>();
      for (View r : roots()) collect(r, idOf(name.substring(0, name.indexOf('@'))), all);
      return all.get(Integer.parseInt(name.substring(name.indexOf('@') + 1)));
    }
    int id = idOf(name);
    for (View r : roots()) {
      View v = r.findViewById(id);
      if (v != null) return v;
    }
    throw new IllegalArgumentException("no view " + name + " on screen");
  }

  static void collect(View v, int id, List<View> out) {
    if (v.getVisibility() != View.VISIBLE) return;
    if (v.getId() == id) out.add(v);
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }
  }

  static View findText(List<View> roots, String text) {
    for (View r : roots) {
      View v = findText(r, text);
      if (v != null) return v;
    }
    return null;
  }

  static View findText(View v, String text) {
    if (v.getVisibility() != View.VISIBLE) return null;
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View f = findText(((ViewGroup) v).getChildAt(i), text);
        if (f != null) return f;
      }
    }
    return null;
  }

  static View findType(View v, Class<?> type) {
    if (type.isInstance(v)) return v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View f = findType(((ViewGroup) v).getChildAt(i), type);
        if (f != null) return f;
      }
    }
    return null;
  }

  /** Prints the top screen (and a showing dialog) when it changed, or always after a step. */
  void show(boolean always) throws Exception {
    Activity a = top();
    Dialog d = ShadowDialog.getLatestDialog();
    if (d != null && !d.isShowing()) d = null;
    Object now = d != null ? d : a;
    if (now == null || (!always && now == shown)) return;
    shown = now;
    String name = String.format("%02d-%s", ++shots, a == null ? "none" : a.getClass().getSimpleName());
    System.out.println("== SCREEN " + name + ": " + (a == null ? "-" : a.getClass().getName())
        + (a != null && a.getTitle() != null ? "  title \"" + a.getTitle() + "\"" : ""));
    if (a != null) shoot(a.getWindow().getDecorView(), name);
    if (d != null) {
      System.out.println("  -- dialog " + d.getClass().getName());
      shoot(d.getWindow().getDecorView(), name + "-dialog");
    }
    for (StatusBarNotification n : ((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications()) {
      if (trayShown.add(n.getId() + "@" + n.getNotification().when)) {
        System.out.println("  notification in the tray: \"" + n.getNotification().extras.getString(Notification.EXTRA_TITLE) + "\": "
            + n.getNotification().extras.getString(Notification.EXTRA_TEXT));
      }
    }
    if (org.robolectric.shadows.ShadowToast.shownToastCount() != toasts) {
      toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
      System.out.println("  toast: \"" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + "\"");
    }
  }

  void shoot(View root, String name) throws Exception {
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
    dump(root, "  ");
    Bitmap bmp = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
    try {
      root.draw(new Canvas(bmp));
    } catch (RuntimeException e) {
      System.out.println("  (drawing failed: " + e + ")");
    }
    File f = new File(OUT, name + ".png");
    try (FileOutputStream out = new FileOutputStream(f)) {
      bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("  screenshot " + f.getPath());
  }

  static void dump(View v, String indent) {
    if (v.getVisibility() != View.VISIBLE) return;
    String id = "";
    if (v.getId() != View.NO_ID) {
      try {
        id = " #" + v.getResources().getResourceEntryName(v.getId());
      } catch (RuntimeException e) {
        id = " #" + v.getId();
      }
    }
    CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
    if (v instanceof EditText && (text == null || text.length() == 0)) text = ((EditText) v).getHint();
    boolean group = v instanceof ViewGroup;
    if (!id.isEmpty() || (text != null && text.length() > 0) || !group) {
      System.out.println(indent + v.getClass().getSimpleName() + id
          + (text != null && text.length() > 0 ? " \"" + text.toString().replace('\n', ' ') + "\"" : ""));
      indent += "  ";
    }
    if (group) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent);
    }
  }
}
