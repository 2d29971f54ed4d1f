/*
 * Background task that refreshes in-app campaign meta from the server when a sync is due. It reads
 * the last sync time and sync delay from shared preferences and, together with the controller's
 * sync flag, decides whether to call. After a successful fetch it clears stored campaigns, records
 * the sync time, notifies the controller and replays queued events. Exceptions are logged and the
 * result is returned as it stands.
 */
package inapp.sync;

import android.content.Context;

import com.moe.pushlibrary.models.Event;
import com.moengage.inapp.InAppController;

import app.core.tasks.DateFormatter;
import app.core.tasks.Logger;
import app.core.tasks.SdkUtils;
import app.dispatch.BaseTask;
import app.dispatch.TaskResult;
import app.sdk.inapp.RepositoryProvider;
import cache.InAppRepository;

import java.util.Date;

public class FetchMetaTask extends BaseTask {
    @Override
    public TaskResult getResult() {
        try {
            Logger.logVerbose("INAPP_FetchMetaTask execute() : Fetching InApp Meta");
            InAppRepository repository = RepositoryProvider.getInstance().getRepository(context);
            InAppController controller = InAppController.getInstance();
            // Defaults to 0 when no sync has been recorded, so a first run is already past due.
            // The delay defaults to 900.
            long lastTime = repository.localRepository.storage.getSharedPreferences().getLong("inapp_last_sync_time", 0L);
            long currentTime = SdkUtils.getCurrentTime() ;
            long syncDelay = repository.localRepository.storage.getSharedPreferences().getLong("inapp_api_sync_delay", 900L);

            // A server call is skipped only when controller.isSyncSuccess is true and the last sync time plus
            // the sync delay has not yet passed; otherwise every run calls. Example: last sync
            // 1000, delay 900, now 1800 gives 1900 >= 1800, so no call.
            boolean isCallRequired = !(controller.isSyncSuccess  && (lastTime+syncDelay) >= currentTime);
            if (!isCallRequired) {
                Logger.logDebug("INAPP_FetchMetaTask execute() : Serve sync not required. Next Sync will happen at: " +
                        DateFormatter.format(new Date(repository.localRepository.storage.getSharedPreferences().getLong("inapp_last_sync_time", 0L))));
                // Returns early without touching result.success or the pending events, so queued
                // events stay for a later run.
                return result;
            }
            // The boolean from isSyncRequired is used as the success flag of the fetch.
            boolean isSuccess = repository.isSyncRequired();
            if (isSuccess) {
                // Runs only on success. Campaigns are cleared and the sync time is stored before
                // onSyncSuccess, and the queued events are replayed only after it.
                repository.localRepository.clearCampaigns();
                repository.updateLastSyncTime();
                controller.onSyncSuccess(context);
                // Events queued in controller.pendingEvents are replayed against the refreshed campaigns
                // before the queue is cleared.
                for (Event event : controller.pendingEvents) {
                    controller.showTriggerInApp(context, event);
                }
            }
            Logger.logVerbose("INAPP_InAppController clearPendingEvents() : Will clear pending events.");
            // The queue is cleared whether or not the fetch succeeded, so events queued before a
            // failed sync are dropped, not retried.
            controller.pendingEvents.clear();
            result.success = isSuccess;
            Logger.logVerbose("INAPP_FetchMetaTask execute() : Task Complete");
        } catch (Exception exception) {
            // An exception thrown before the clear leaves the pending events queued and
            // result.success unchanged.
            Logger.logThrowable("INAPP_FetchMetaTask execute() : Exception ", exception);
        }
        return result;
    }

    public FetchMetaTask(Context context) {
        super(context);
    }

    @Override
    public boolean isSuccessful() {
        return true;
    }

    @Override
    public String getName() {
        return "FETCH_IN_APP_META_TASK";
    }
}
