/*
 * Entry point for the SDK's background work: tasks are appended to the shared Dispatcher queue,
 * and this object hears every task result through a weak reference registered with the dispatcher.
 * It builds the upload task that sends stored events in batches, queues sync before logout for a
 * forced logout, and on app open starts session tracking, a config refresh when due, a device add
 * for an unregistered device, and geofence and trigger work. DEVICE_ADD and TRACK_ATTRIBUTE
 * results start follow-up work.
 */
package app.core.tasks;

import android.app.Activity;
import android.content.Context;

import analytics.handler.SessionHandler;
import analytics.session.AnalyticsHelper;
import app.attribute.AttributeManager;
import app.config.ConfigApiNetworkTask;
import app.config.ConfigDefaults;
import app.dispatch.BaseTask;
import app.dispatch.Dispatcher;
import app.dispatch.ResultListener;
import app.dispatch.TaskResult;
import app.model.RemoteConfig;
import app.network.NetworkResponse;
import app.utils.CoreUtils;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.HashSet;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Front of the SDK's task queue (app.dispatch.Dispatcher): queues tasks one after another and
 * reacts to the results of logout-related tasks.
 */
public class InstanceManager implements ResultListener {

    public static InstanceManager instance;
    public Context context;
    public SessionHandler sessionHandler;
    public CoreEvaluator coreEvaluator = new CoreEvaluator();
    public PlaceholderHolder sessionTracker = new PlaceholderHolder();

    public InstanceManager(Context context) {
        this.context = context;
        Dispatcher dispatcher = Dispatcher.getInstance();
        // The listeners list is guarded by dispatcher.lock, so registration takes that lock.
        synchronized (dispatcher.lock) {
            dispatcher.listeners.add(new WeakReference<ResultListener>(this));
        }
    }

    public static synchronized InstanceManager getInstance(Context context) {
        if (instance == null) {
            instance = new InstanceManager(context.getApplicationContext());
        }
        return instance;
    }

    /** Queues the task; the queue runs its tasks one at a time in order. */
    public void addTask(BaseTask task) {
        Dispatcher dispatcher = Dispatcher.getInstance();
        // Locking the dispatcher makes the append and the idle check one step; processQueue is
        // started only when no task is current, otherwise the task just waits in the queue.
        synchronized (dispatcher) {
            dispatcher.queue.add(task);
            if (dispatcher.current == null) {
                dispatcher.processQueue();
            }
        }
    }

    public CoreEvaluator getCoreEvaluator() {
        return coreEvaluator;
    }

    public PlaceholderHolder getSessionTracker() {
        return sessionTracker;
    }

    /** Sends the pending data of the current user, then resets the user. */
    public void forceLogout(boolean forced) {
        Logger.logInfo("InstanceManager forceLogout() : forced: " + forced);
        DeviceManager.getInstance(context).logoutInProgress = true;
        // The sync task is queued before LogoutTask, so the current user's stored events are
        // uploaded before the logout task runs.
        syncData();
        addTask(new LogoutTask(context));
    }

    public void persistState() {
        PrefsProvider.getInstance(context).getSharedPreferences().edit()
                .putStringSet("sent_activity_list", new HashSet<>(ActivityStore.getInstance().sentActivities)).apply();
    }

    /** Uploads the stored events in batches; each batch is deleted once the server took it. */
    public void syncData() {
        addTask(new BaseTask(context) {
            @Override
            public TaskResult getResult() {
                try {
                    CoreDataManager dao = CoreDataManager.getInstance(context);
                    // batchCount from remote config caps the events sent per request.
                    Map<Long, String> batch = dao.getEvents(RemoteConfig.getInstance().batchCount);
                    while (!batch.isEmpty()) {
                        JSONArray events = new JSONArray();
                        for (String details : batch.values()) {
                            // Each stored details string must parse as JSON; a bad one throws, the
                            // catch below logs it, success stays unset and nothing of that batch
                            // is deleted.
                            events.put(new JSONObject(details));
                        }
                        JSONObject body = new JSONObject().put("viewsInfo", events)
                                .put("query_params", CoreUtils.getQueryParams(context).json);
                        NetworkResponse response = CoreUtils.sendRequest(context, "v2/sdk/report/" + SdkUtils.getAppId(), null, body);
                        // A null response or any code other than 200 stops the loop, leaving this
                        // and later batches stored for a later sync; with batchCount 100 and 250
                        // events, requests carry 100, 100 and 50, and a failed second request
                        // leaves 150 stored.
                        if (response == null || response.responseCode != HttpURLConnection.HTTP_OK) {
                            return result;
                        }
                        // Rows are deleted only after a 200, then the next oldest batch is read;
                        // the loop ends when a read comes back empty.
                        dao.deleteEvents(batch.keySet());
                        batch = dao.getEvents(RemoteConfig.getInstance().batchCount);
                    }
                    result.success = true;
                } catch (Exception e) {
                    Logger.logException("InstanceManager syncData() : ", e);
                }
                return result;
            }

            @Override
            public boolean isSuccessful() {
                return result.success;
            }

            @Override
            public String getName() {
                return "SEND_INTERACTION_DATA";
            }
        });
    }

    /** First activity of the app started: session, config sync when due, device add when needed. */
    public void onAppOpen(Activity activity) {
        AnalyticsHelper.getInstance(context).onAppOpen(activity);
        long lastSync = PrefsProvider.getInstance(context).getSharedPreferences().getLong("last_config_sync_time", 0);
        // A refresh is queued when the last sync time plus configRefreshMillis is earlier than
        // now; no stored time reads as 0.
        if (lastSync + ConfigDefaults.configRefreshMillis < SdkUtils.getCurrentTime()) {
            addTask(new ConfigApiNetworkTask(context));
        }
        // The flag is set by onResult after a successful DEVICE_ADD and removed by
        // CoreDataManager.clearAll.
        if (!PrefsProvider.getInstance(context).getSharedPreferences().getBoolean("is_device_registered", false)) {
            DeviceManager.getInstance(context).getDeviceAddManager().initiateDeviceAdd(context);
        }
        addTask(new geofence.GeofenceFetchTask(context));
        app.trigger.TriggerHandler.onAppOpen(context);
    }

    @Override
    public void onResult(String taskName, TaskResult result) {
        if ("DEVICE_ADD".equals(taskName)) {
            // Cleared for every DEVICE_ADD result, including a failed or null one; the registered
            // flag is only set on success.
            DeviceManager.getInstance(context).getDeviceAddManager().addInProgress = false;
            if (result != null && result.success) {
                PrefsProvider.getInstance(context).getSharedPreferences().edit().putBoolean("is_device_registered", true).apply();
            }
            // a token that came while the call ran is sent now
            DeviceAddManager deviceAddManager = DeviceManager.getInstance(context).getDeviceAddManager();
            if (deviceAddManager.fcmUpdated) {
                deviceAddManager.fcmUpdated = false;
                deviceAddManager.registerFcmToken(context);
            }
        } else if ("TRACK_ATTRIBUTE".equals(taskName) && result != null && !result.success
                && result.payload instanceof JSONObject) {
            // the unique id changed: tracked again for the new user, after the queued logout
            new AttributeManager(context).trackUserAttributeWithoutSync((JSONObject) result.payload);
        }
    }
}
