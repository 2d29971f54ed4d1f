/*
 * Singleton that routes analytics events. trackEvent wraps the name and payload in an Event and
 * queues an EventTask on InstanceManager when remote config enables the app. persistEvent stores
 * an Event through CoreDataManager. flushIfRequired asks MoEHelper to sync interaction data
 * immediately when the event's name is in the remote config allowedEvents set.
 */
package analytics.event;

import android.content.Context;

import com.moe.pushlibrary.MoEHelper;
import com.moe.pushlibrary.models.Event;

import app.tracking.payload.AnalyticsEvent;

import app.core.tasks.CoreDataManager;
import app.core.tasks.InstanceManager;
import app.core.tasks.Logger;
import app.model.RemoteConfig;

import java.util.Set;

public class EventManager {
    public static volatile EventManager instance;
    public Context appContext;
    public int eventCount = 0;
    public EventCache cache;

    /**
     * The event is handed to the executor only when appEnabled is set in remote config;
     * otherwise it is dropped.
     */
    public void trackEvent(String eventName, AnalyticsEvent eventData) {
        Event event = new Event(eventName, eventData.getData());
        if (RemoteConfig.getInstance().appEnabled) {
            InstanceManager instanceManager = InstanceManager.getInstance(appContext);
            instanceManager.addTask(new EventTask(appContext, event));
        }
    }

    public EventManager(Context context) {
        appContext = context;
        this.cache = new EventCache();
    }

    /**
     * Double-checked locking on the volatile field creates at most one instance; only the first
     * caller's context is kept, and later contexts are ignored.
     */
    public static EventManager getInstance(Context context) {
        if (instance == null) {
            synchronized (EventManager.class) {
                if (instance == null) {
                    instance = new EventManager(context);
                }
            }
        }
        return instance;
    }

    public void persistEvent(Event event) {
        CoreDataManager.getInstance(appContext).addEvent(event);
    }

    /**
     * An event with a null name, or a null allowed set, never triggers a sync.
     */
    public void flushIfRequired(Event event) {
        String eventName = event.eventName;
        if (eventName != null) {
            Set<String> flushEvents = RemoteConfig.getInstance().allowedEvents;
            if (flushEvents != null && flushEvents.contains(eventName)) {
                Logger.logVerbose(
                        "MoEEventManager flushIfRequired() flush event : " + event.eventName);
                MoEHelper.getInstance(appContext).syncInteractionDataNow();
            }
        }
    }
}
