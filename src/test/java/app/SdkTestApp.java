/*
 * Clears the SDK's static singletons before the app's own startup, so each test begins as a cold
 * process. It also gives tests helpers that wait for the SDK and read what it stored. idle waits
 * until the dispatcher has no running task and an empty queue, then runs the main looper, so tests
 * call it after an SDK call and before asserting. events and event read the stored event JSON
 * through CoreDataManager.
 */
package app;

import android.content.Context;

import com.app.EdugorillaTest1.Application.AppController;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.push.PushManager;

import analytics.event.EventManager;
import analytics.session.AnalyticsHelper;
import app.core.tasks.ActivityStore;
import app.core.tasks.CoreDataManager;
import app.core.tasks.DeviceManager;
import app.core.tasks.SdkConfig;
import app.core.tasks.InstanceManager;
import app.core.tasks.PrefsProvider;
import app.dispatch.Dispatcher;
import app.inbox.InboxManager;
import app.model.RemoteConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's AppController, started as a fresh process: the SDK's singletons cleared first (host.HostRunner installs
 * the manifest's content providers before it, as the system does).
 */
public class SdkTestApp extends AppController {

    @Override
    public void onCreate() {
        // a fresh process has no tasks left from an earlier start
        if (Dispatcher.instance != null) {
            // Waits out an earlier start's tasks before the dispatcher reference is dropped, so
            // none of them is still running once the instances below are cleared.
            drain(Dispatcher.instance);
        }
        Dispatcher.instance = null;
        InstanceManager.instance = null;
        MoEHelper.instance = null;
        // The started-activity counter is a static field too, so it is zeroed here along with the
        // instances.
        MoEHelper.startedActivities = 0;
        PrefsProvider.instance = null;
        CoreDataManager.instance = null;
        DeviceManager.instance = null;
        EventManager.instance = null;
        AnalyticsHelper.instance = null;
        RemoteConfig.instance = null;
        SdkConfig.instance = null;
        InboxManager.instance = null;
        ActivityStore.instance = null;
        PushManager.instance = null;
        GoogleAnalytics.instance = null;
        app.inapp.InAppManager.instance = null;
        com.moengage.inapp.InAppController.instance = null;
        app.sdk.inapp.RepositoryProvider.instance = null;
        app.trigger.TriggerCampaignDao.instance = null;
        // The app's own startup runs last, against the cleared fields.
        super.onCreate();
    }

    /** Waits until the SDK's task queue has run all it holds. */
    public static void idle() {
        drain(Dispatcher.getInstance());
        // Work that tasks posted to the main thread runs only here, after the drain; some callers
        // drain twice to catch tasks queued during the first pass.
        ShadowLooper.idleMainLooper();
    }

    static void drain(Dispatcher dispatcher) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            synchronized (dispatcher) {
                // Both fields are read under the dispatcher's lock. An empty queue alone is not
                // enough, because a task already taken from the queue may still be running in
                // current.
                if (dispatcher.current == null && dispatcher.queue.isEmpty()) {
                    break;
                }
            }
            // Polls every 10 ms for up to 30 s, then fails instead of hanging the test.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("SDK queue still busy");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The stored events, oldest first, as {"e": name, "a": attributes, "t": time}. */
    public static List<JSONObject> events(Context context) throws Exception {
        List<JSONObject> events = new ArrayList<>();
        // Reads at most 1000 events; each value is one event's JSON string.
        for (String details : CoreDataManager.getInstance(context).getEvents(1000).values()) {
            events.add(new JSONObject(details));
        }
        return events;
    }

    public static JSONObject event(Context context, String name) throws Exception {
        JSONObject found = null;
        for (JSONObject event : events(context)) {
            // The loop keeps overwriting found, so it returns the last match in oldest-first
            // order, which is the newest. It returns null when no event has that name.
            if (name.equals(event.getString("e"))) {
                found = event;
            }
        }
        return found;
    }
}
