package analytics.handler;

import android.content.Context;

import app.core.tasks.InstanceManager;
import app.core.tasks.Logger;
import app.model.ExtraData;

/**
 * Told when a session ends: the ended session's events are sent.
 */
public class SessionHandler {

    public void onSessionReset(Context context, ExtraData endedSession) {
        // A null session means nothing ended. The sync uploads every stored event, not only this
        // session's.
        if (endedSession != null) {
            Logger.logVerbose("SessionHandler onSessionReset() : Session ended: " + endedSession);
            InstanceManager.getInstance(context).syncData();
        }
    }
}
