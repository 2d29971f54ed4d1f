/*
 * Turns the server's in-app JSON into model objects. The meta list becomes Campaign records with a
 * fresh default state. A payload becomes a container of widgets, each with its own actions and
 * style. Style parsing fills defaults for absent keys and maps animation names to int constants by
 * reflection on AnimationResources. Required keys that are missing raise JSONException, and
 * unknown animation names raise a reflection exception; both propagate to the caller.
 */
package inapp.sync;

import app.core.tasks.SdkUtils;
import app.sdk.inapp.AnimationResources;
import app.sdk.inapp.model.AnimationConfig;
import app.sdk.inapp.model.CampaignPayload;
import app.sdk.inapp.model.campaign.Campaign;
import app.sdk.inapp.model.campaign.CampaignMeta;
import app.sdk.inapp.model.campaign.CampaignState;
import app.sdk.inapp.model.style.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the server's in-app answers: the live list {"campaigns": [meta]} and a campaign's payload.
 */
public class ResponseParser {

    /** New campaigns, not yet shown; a campaign's row goes once its expiry has passed. */
    public List<Campaign> campaignMetaFromJson(JSONObject json) throws JSONException {
        // A missing "campaigns" array throws JSONException; an empty array gives an empty list.
        List<Campaign> campaigns = new ArrayList<>();
        JSONArray array = json.getJSONArray("campaigns");
        for (int i = 0; i < array.length(); i++) {
            CampaignMeta meta = CampaignMeta.parse(array.getJSONObject(i));
            // Each record gets id -1 and status "active", with the current time alongside the
            // meta's expiry. Its state starts as two zeros and false. The type is "smart" when the
            // meta has a condition and "general" otherwise.
            campaigns.add(new Campaign(-1, meta.condition == null ? "general" : "smart", "active", meta.expiryTime,
                    SdkUtils.getCurrentTime(), meta, new CampaignState(0, 0, false)));
        }
        return campaigns;
    }

    public CampaignPayload campaignPayloadFromJson(JSONObject json) throws Exception {
        // primary_container and its widgets array are required; their absence throws.
        JSONObject container = json.getJSONObject("primary_container");
        List<CampaignPayload.Widget> widgets = new ArrayList<>();
        JSONArray array = container.getJSONArray("widgets");
        for (int i = 0; i < array.length(); i++) {
            JSONObject widget = array.getJSONObject(i);
            List<CampaignPayload.Action> actions = new ArrayList<>();
            JSONArray actionArray = widget.optJSONArray("actions");
            // The null test sits in the loop condition, so a widget without "actions" gets an
            // empty list.
            for (int j = 0; actionArray != null && j < actionArray.length(); j++) {
                JSONObject action = actionArray.getJSONObject(j);
                // type is required; a missing value gives null, and missing attributes give null.
                actions.add(new CampaignPayload.Action(action.getString("type"), action.optString("value", null),
                        action.optJSONObject("attributes")));
            }
            // A missing content gives the empty string (org.json's optString default), and a
            // missing style is handled by style().
            widgets.add(new CampaignPayload.Widget(widget.getString("type"), widget.optString("content"),
                    style(widget.optJSONObject("style")), actions));
        }
        // dismiss_on_back_press defaults to true when absent; campaign_id and template_type are
        // required.
        return new CampaignPayload(json.getString("campaign_id"), json.getString("template_type"),
                json.optBoolean("dismiss_on_back_press", true),
                new CampaignPayload.Container(style(container.optJSONObject("style")), widgets));
    }

    /** Animations are named by their AnimationResources field, e.g. "fade_in". */
    public ViewHolder style(JSONObject style) throws Exception {
        // A null style is replaced by an empty object so every field takes its default: width 0,
        // height 0, margin 0, position "center", null colours, font size 0 and no animation.
        if (style == null) {
            style = new JSONObject();
        }
        JSONObject animation = style.optJSONObject("animation");
        // An animation object with neither key still yields an AnimationConfig, holding -1 for
        // both entry and exit.
        return new ViewHolder(style.optDouble("width", 0), style.optInt("height"), style.optInt("margin"),
                style.optString("position", "center"), style.optString("background_color", null),
                style.optString("font_color", null), style.optInt("font_size"),
                animation == null ? null : new AnimationConfig(animation(animation.optString("entry", null)),
                        animation(animation.optString("exit", null))));
    }

    public int animation(String name) throws Exception {
        // Reads the public static int field named by name, so "fade_in" returns
        // AnimationResources.fade_in. null returns -1, and an unknown name throws
        // NoSuchFieldException.
        return name == null ? -1 : AnimationResources.class.getField(name).getInt(null);
    }
}
