package app.sdk.inapp.listener;

import app.sdk.inapp.model.CampaignPayload;

/**
 * Set by the app (GlobalStateHolder.listener) to show self-handled in-apps itself.
 */
public interface InAppMessageListener {

    /**
     * Receives the payload of a self-handled in-app so the app can render it.
     */
    void onSelfHandledAvailable(CampaignPayload payload);
}
