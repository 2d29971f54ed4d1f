/*
 * Runs one user attribute update as a queued task and decides whether to record it as an event and
 * cache it locally. getResult either tracks the raw JSON directly, or converts it to an Attribute
 * and compares it with the copy stored by CoreDataManager. The unique-id attribute is also
 * validated against remote blocked patterns and checked against the saved id; a changed id forces
 * logout instead of tracking. trackAttributeEvent stores the event and requests a data sync when
 * the unique id is involved.
 */
package app.attribute;

import android.content.Context;

import com.moe.pushlibrary.models.Event;

import analytics.event.EventManager;
import app.core.tasks.CoreDataManager;
import app.core.tasks.CoreEvaluator;
import app.core.tasks.InstanceManager;
import app.core.tasks.Logger;
import app.core.tasks.SdkUtils;
import app.dispatch.BaseTask;
import app.dispatch.TaskResult;
import app.model.Attribute;
import app.model.RemoteConfig;

import java.util.List;

import org.json.JSONObject;

public class TrackAttributeTask extends BaseTask {

    /**
     * Raw attribute JSON; every tracked event carries this object, even when the value was
     * sanitized for caching.
     */
    public JSONObject data;
    /**
     * When true, the event is recorded without conversion, comparison or caching.
     */
    public boolean sync;

    public TrackAttributeTask(Context context, JSONObject data, boolean sync) {
        super(context);
        this.data = data;
        this.sync = sync;
    }

    @Override
    public boolean isSuccessful() {
        return false;
    }

    @Override
    public TaskResult getResult() {

        try {
            Logger.logVerbose("TrackAttributeTask executing Task : ");

            if (this.sync) {
                Logger.logVerbose("TrackAttributeTask execute() : No need to cache custom attributes, will track attribute.");
                trackAttributeEvent(data);
                result.success = true;
                return result;
            }

            // Convert JSON to Attribute Object
            Attribute attribute = SdkUtils.jsonToAttribute(data);
            // A failed conversion leaves nothing to compare, so the event is tracked anyway and
            // nothing is cached.
            if (attribute == null) {
                Logger.logVerbose("TrackAttributeTask execute() : Conversion from Json to object failed cannot decide whether to track attribute or not, will track attribute.");
                trackAttributeEvent(data);
                result.success = true;
                return result;
            }

            Logger.logVerbose("TrackAttributeTask execute() : Will try to send attribute to server. Attribute: " + attribute.toString());
            CoreDataManager dao = CoreDataManager.getInstance(context);
            Attribute savedAttribute = dao.getAttribute(attribute.name);

            // If User Attribute is for USER_UNIQUE_ID
            if (attribute.name.equals("USER_ATTRIBUTE_UNIQUE_ID")) {

                // Check for valid Unique Id set
                CoreEvaluator coreEvaluator = InstanceManager.getInstance(context).getCoreEvaluator();

                List<String> blockedUniqueIdPatterns = RemoteConfig.getInstance().blockedUniqueIdPatterns;
                // A unique id rejected by the evaluator is dropped without tracking, yet the task
                // still reports success.
                if (!coreEvaluator.isValidUniqueId(attribute.value, blockedUniqueIdPatterns)) {
                    Logger.logError("TrackAttributeTask execute() : Not a valid unique id. tracked value: " + attribute.value);
                    result.success = true;
                    return result;
                }

                // For User Attribute Unique Id Check for Unique Id Change
                // If Older Unique Id Exists and value is different trigger force logout and return
                // Otherwise Cache User Unique Id
                String oldUniqueId = SdkUtils.getSavedUniqueId(context);
                // Example: saved id "a" and new value "b" forces logout, returns the JSON as
                // payload and reports failure; with no saved id, or the same one, the attribute
                // goes through the usual cache check.
                if (oldUniqueId != null && !attribute.value.equals(oldUniqueId)) {
                    Logger.logVerbose("TrackAttributeTask execute(): User Attribute Unique Id has changed will trigger force logout.");
                    InstanceManager.getInstance(context).forceLogout(true);
                    result.payload = data;
                    result.success = false;
                    return result;
                } else {
                    cacheAttributeIfRequired(attribute, savedAttribute);
                    result.success = true;
                    return result;
                }
            } else {
                // USER ATTRIBUTE NOT FOR USER_ID
                attribute.value = SdkUtils.sanitizeValue(attribute.value);
                if (savedAttribute != null) {
                    Logger.logVerbose("TrackAttributeTask execute(): Saved user attribute: " + savedAttribute.toString());
                }

                cacheAttributeIfRequired(attribute, savedAttribute);
            }

            Logger.logVerbose("TrackAttributeTask execute() : completed execution");

        } catch (Exception e) {
            // Exceptions are only logged; control falls through and the task still reports
            // success.
            Logger.logException("TrackAttributeTask execute() : Exception ", e);
        }
        result.success = true;
        return result;
    }


    /**
     * Checks if latest attribute needs to be cached or not.
     */
    public final void cacheAttributeIfRequired(Attribute latestAttribute, Attribute savedAttribute) {
        // Cache Attribute if not already tracked or is different from last tracked
        // Track event of tracked Attribute

        long userActivityCheckTime = RemoteConfig.getInstance().userActivityCheckTime;

        // Skips only a repeat: same name, value and data type, seen within userActivityCheckTime
        // of the last tracking. Example: saved time 1000, window 500 and new time 1400 gives 1500
        // >= 1400, so nothing is sent; a new time of 1600 is tracked and cached. A null
        // savedAttribute always counts as new.
        boolean attributeAlreadyTracked = savedAttribute != null
                && latestAttribute.name.equals(savedAttribute.name)
                && latestAttribute.value.equals(savedAttribute.value)
                && latestAttribute.dataType.equals(savedAttribute.dataType)
                && savedAttribute.lastTrackedTime + userActivityCheckTime >= latestAttribute.lastTrackedTime;

        if (!attributeAlreadyTracked) {
            // The event is stored before caching and uses the raw JSON field, not latestAttribute.
            trackAttributeEvent(data);
            Logger.logVerbose("TrackAttributeTask cacheAttribute(): Will cache attribute: " + latestAttribute.toString());

            // Cache Attribute value in userPreference as well for unique Id
            if (latestAttribute.name.equals("USER_ATTRIBUTE_UNIQUE_ID")) {
                Logger.logVerbose("TrackAttributeTask cacheAttribute(): Attribute to cache is USER_ATTRIBUTE_UNIQUE_ID will copy it to shared preference as well");
                CoreDataManager dao = CoreDataManager.getInstance(context);
                dao.saveUserAttributeUniqueId(latestAttribute);
            } else {
                CoreDataManager dao = CoreDataManager.getInstance(context);
                dao.saveAttribute(latestAttribute);
            }
        } else {
            // Attribute already tracked, will not cache attribute
            Logger.logVerbose("TrackAttributeTask trackUserAttributeIfRequired() : Attribute Already tracked. Will not be sent to server.");
        }
    }

    /**
     * Tracks the user attribute data as an event.
     */
    public final void trackAttributeEvent(JSONObject data) {

        Event event = new Event("EVENT_ACTION_USER_ATTRIBUTE", data);
        // The DAO is obtained through EventManager's appContext rather than the task's own
        // context.
        CoreDataManager dao = CoreDataManager.getInstance(EventManager.getInstance(context).appContext);
        dao.addEvent(event);

        // A sync is requested whenever the event details contain the unique-id key, whether the
        // call came from the sync path or the cache path.
        if(event.details.contains("USER_ATTRIBUTE_UNIQUE_ID")){
            Logger.logVerbose("TrackAttributeTasksyncIfRequired() Unique Id set, So will try to send data");
            InstanceManager.getInstance(context).syncData();
        }
    }

    @Override
    public String getName() {
        return "TRACK_ATTRIBUTE";
    }
}
