/*
 * When run, looks up the app's listener in GlobalStateHolder at that moment and passes it the
 * payload; without a listener it only logs an error.
 */
package app.sdk.inapp;

import com.moengage.inapp.InAppController;

import app.core.tasks.Logger;
import app.sdk.inapp.listener.InAppMessageListener;
import app.sdk.inapp.model.CampaignPayload;

/**
 * Hands a self-handled in-app's payload to the app's InAppMessageListener, on the main thread.
 */
public class InAppShowRunnable implements Runnable {

    public final InAppController controller;
    public final CampaignPayload payload;

    public InAppShowRunnable(InAppController controller, CampaignPayload payload) {
        this.controller = controller;
        this.payload = payload;
    }

    @Override
    public void run() {
        // The listener is read at run time rather than at construction, so one set after this task
        // was posted is still used.
        InAppMessageListener listener = GlobalStateHolder.getInstance().listener;
        if (listener == null) {
            Logger.logError("INAPP_InAppShowRunnable run() : InAppMessageListener not set. Cannot pass self-handled callback.");
            return;
        }
        listener.onSelfHandledAvailable(payload);
    }
}
