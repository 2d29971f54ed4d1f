/*
 * Immutable record of a campaign's display history that serialises to a JSON object with
 * show_count, last_show_time and is_clicked; toString prints that JSON.
 */
package app.sdk.inapp.model.campaign;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * How often and when a campaign was shown, and whether it was clicked.
 */
public class CampaignState {

    public final long showCount;
    public final long lastShowTime;
    public final boolean isClicked;

    public CampaignState(long showCount, long lastShowTime, boolean isClicked) {
        this.showCount = showCount;
        this.lastShowTime = lastShowTime;
        this.isClicked = isClicked;
    }

    public static JSONObject toJson(CampaignState state) {
        try {
            return new JSONObject().put("show_count", state.showCount).put("last_show_time", state.lastShowTime)
                    .put("is_clicked", state.isClicked);
        } catch (JSONException e) {
            // The keys are fixed and the values are a long and a boolean, so this branch only
            // satisfies the checked JSONException.
            return new JSONObject();
        }
    }

    @Override
    public String toString() {
        return toJson(this).toString();
    }
}
