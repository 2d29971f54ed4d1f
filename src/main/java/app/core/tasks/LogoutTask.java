/*
 * Runs the logout sequence. It wipes local state (in-app data, core data, the storage directory),
 * then starts and persists a new session, requests a push token again, starts a device add unless
 * one is already running, and finally clears the device manager's logoutInProgress flag. All steps
 * share one try block, so an exception skips every step after it, including the flag reset. The
 * task returns no result and always reports success.
 */
package app.core.tasks;

import android.content.Context;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.push.PushHandler;
import com.moengage.push.PushManager;

import analytics.session.AnalyticsHelper;
import app.dispatch.BaseTask;
import app.dispatch.TaskResult;
import app.inapp.InAppHandler;
import app.inapp.InAppManager;

import java.io.File;

public class LogoutTask extends BaseTask {

    public LogoutTask(Context context) {
        super(context);
    }

    @Override public TaskResult getResult() {
        try {
            Logger.logVerbose("LogoutTask execute() : Executing Logout task.");

            // The in-app handler may be absent, so clearing its data is skipped when it is null.
            InAppHandler inAppHandler = InAppManager.getInstance().handler;
            if (inAppHandler != null) {
                inAppHandler.clearData(context);
            }
            CoreDataManager.getInstance(context).clearAll();

            StorageDirectory dir = new StorageDirectory(context);
            File folder = new File(dir.getPath());
            // The folder is deleted only if the path exists and is a directory; a missing path or
            // a plain file is left alone.
            if (folder.exists() && folder.isDirectory()) {
                dir.deleteDirectory(folder);
            }

            // create a new session
            AnalyticsHelper.getInstance(context).createAndPersistNewSession(context, null, MoEHelper.isAppInBackground());

            // register for a push token again
            PushHandler pushHandler = PushManager.getInstance().pushHandler;
            // Push registration is optional and is skipped when no handler is set.
            if (pushHandler != null) {
                pushHandler.registerForPushToken(context);
            }

            DeviceManager deviceManager = DeviceManager.getInstance(context);
            DeviceAddManager deviceAddManager = deviceManager.getDeviceAddManager();
            // This guard keeps a second device-add call from starting while one is still running.
            if (deviceAddManager.addInProgress) {
                Logger.logVerbose("DeviceAddManager registerDevice() : Device add is already in progress, will not make another call.");
            } else {
                deviceAddManager.initiateDeviceAdd(context);
            }

            Logger.logVerbose("MoEDispatcher notifyLogoutCompleteListener() : Notifying listeners");

            // Reached only when no earlier step threw; otherwise the flag keeps its previous
            // value.
            deviceManager.logoutInProgress = false;

            Logger.logInfo("Completed logout process");

            deviceManager.logoutInProgress = false;

            Logger.logVerbose("LogoutTask execute() : Completed Logout task");
        } catch (Exception e) {
            Logger.logThrowable("LogoutTask execute() : ", e);
        }

        return null;
    }

    /**
     * Always true, because any exception during logout is only logged.
     */
    @Override public boolean isSuccessful() {
        return true;
    }

    @Override public String getName() {
        return "LOGOUT_TASK";
    }
}
