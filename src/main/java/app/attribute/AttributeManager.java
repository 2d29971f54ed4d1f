/*
 * Gates user attribute tracking and, when allowed, queues a TrackAttributeTask on the shared
 * InstanceManager. Both public tracking methods check shouldTrackUserAttribute first and differ
 * only in the sync flag given to the task. With the flag set, the task records the event without
 * any comparison or caching.
 */
package app.attribute;

import android.content.Context;

import app.core.tasks.InstanceManager;
import app.core.tasks.Logger;
import app.core.tasks.PrefsProvider;
import app.dispatch.BaseTask;
import app.model.RemoteConfig;

import org.json.JSONObject;

public class AttributeManager {

    public Context context;

    public AttributeManager(Context context) {
        this.context = context;
    }

    public void trackUserAttribute(JSONObject data) {
        if (!shouldTrackUserAttribute()) {
            return;
        }

        // Track Content of User Attribute
        BaseTask task = new TrackAttributeTask(context, data, true);
        InstanceManager.getInstance(context).addTask(task);
    }

    public void trackUserAttributeWithoutSync(JSONObject data) {
        if (!shouldTrackUserAttribute()) return;

        // Track Content of User Attribute
        BaseTask task = new TrackAttributeTask(context, data, false);
        InstanceManager.getInstance(context).addTask(task);
    }

    public final boolean shouldTrackUserAttribute() {
        PrefsProvider preferenceHelper = PrefsProvider.getInstance(context);

        // The remote app-enabled switch is checked before the local opt-out, so a disabled account
        // logs that reason even when tracking is also opted out.
        if (!RemoteConfig.getInstance().appEnabled) {
            Logger.logError("MoEAttributeManager shouldTrackUserAttribute(): Account disabled will not track attribute");
            return false;

        } else if (preferenceHelper.isTrackingDisabled()) {
            Logger.logError("MoEAttributeManager shouldTrackUserAttribute(): Data tracking opt-ed out cannot track attribute");
            return false;
        }
        return true;
    }

}
