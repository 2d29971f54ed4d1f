/*
 * The two events, shown or clicked, that update a campaign's state.
 */
package app.sdk.inapp.model.update;

public enum CampaignStateUpdate {
    SHOWN,
    CLICKED
}
