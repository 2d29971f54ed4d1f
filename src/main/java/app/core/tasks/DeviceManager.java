/*
 * Process-wide holder of device state: the shared DeviceAddManager, a logout flag that
 * InstanceManager.forceLogout sets, and marking inbox messages as clicked.
 */
package app.core.tasks;

import android.content.ContentValues;
import android.content.Context;

import app.storage.db.provider.contract.InboxContract;

public class DeviceManager {

    public static DeviceManager instance;
    public Context context;
    public DeviceAddManager deviceAddManager = new DeviceAddManager();
    public boolean logoutInProgress;

    public DeviceManager(Context context) {
        this.context = context;
    }

    public static synchronized DeviceManager getInstance(Context context) {
        if (instance == null) {
            // The application context is kept so the singleton does not hold the caller's
            // activity.
            instance = new DeviceManager(context.getApplicationContext());
        }
        return instance;
    }

    public DeviceAddManager getDeviceAddManager() {
        return deviceAddManager;
    }

    public void markMessageClicked(long id) {
        ContentValues values = new ContentValues();
        values.put("msgclicked", 1);
        // Only the inbox row whose _id equals id gets msgclicked set to 1; an unknown id changes
        // no row.
        context.getContentResolver().update(InboxContract.getContentUri(context), values, "_id = ?",
                new String[]{String.valueOf(id)});
    }
}
