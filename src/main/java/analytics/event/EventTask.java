/*
 * Runs one tracked event through the SDK as a queued task. Unless remote config blocks the event's
 * name, the event is stored, then passed to the in-app handler if one is set, to trigger handling
 * and to session analytics, and a flush check comes last. Any exception is logged and leaves
 * success unset, which isFailed-style callers read through isSuccessful.
 */
package analytics.event;

import android.content.Context;

import com.moe.pushlibrary.models.Event;

import analytics.session.AnalyticsHelper;
import app.core.tasks.Logger;
import app.dispatch.BaseTask;
import app.dispatch.TaskResult;
import app.inapp.InAppManager;
import app.model.RemoteConfig;

import java.util.Set;

/**
 * Stores a tracked event, updates the session and flushes when the event asks for it.
 */
public class EventTask extends BaseTask {

    public Event event;

    public EventTask(Context context, Event event) {
        super(context);
        this.event = event;
    }

    @Override
    public TaskResult getResult() {
        try {
            Set<String> blocked = RemoteConfig.getInstance().blockedEvents;
            // A null blocked set means remote config names no blocked events, so every event
            // passes; a blocked event returns without storing anything and without setting
            // success.
            if (blocked != null && blocked.contains(event.eventName)) {
                Logger.logVerbose("EventTask execute() : blocked event " + event.eventName);
                return result;
            }
            EventManager eventManager = EventManager.getInstance(context);
            eventManager.persistEvent(event);
            if (InAppManager.getInstance().handler != null) InAppManager.getInstance().handler.onEvent(context, event);
            app.trigger.TriggerHandler.onEventTracked(context, event);
            AnalyticsHelper.getInstance(context).onEventTracked(event, context);
            // Called only after persistEvent, so the event is already stored when the flush is
            // decided.
            eventManager.flushIfRequired(event);
            result.success = true;
        } catch (Exception e) {
            Logger.logException("EventTask execute() : ", e);
        }
        return result;
    }

    @Override
    public boolean isSuccessful() {
        return result.success;
    }

    @Override
    public String getName() {
        // InstanceManager.onResult tells results apart by this name; it has no TRACK_EVENT case.
        return "TRACK_EVENT";
    }
}
