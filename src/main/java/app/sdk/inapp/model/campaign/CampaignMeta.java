/*
 * parse builds the nested control objects from one live-list entry and keeps that same JSON, so
 * toJson and toString return it as received rather than rebuilding it from the fields.
 * campaign_id, delivery_control, expiry_time and template_type are required and throw when
 * missing. The other keys are optional and default to null, 0 or false; a trigger, if present,
 * must contain event_name.
 */
package app.sdk.inapp.model.campaign;

import app.utils.CoreUtils;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A campaign as the live list gives it. Times are epoch milliseconds; the server's minimum_delay
 * (seconds) is kept in milliseconds. The JSON it was parsed from is what toJson stores.
 */
public class CampaignMeta {

    public final String campaignId;
    public final CampaignCondition condition;
    public final long expiryTime;
    public final long lastUpdatedTime;
    public final DisplayControl displayControl;
    public final String templateType;
    public final DeliveryControl deliveryControl;
    public final Priority priority;
    /**
     * Not final because parse sets it after construction. A meta built only through the
     * constructor has a null json, so toJson returns null and toString gives "null".
     */
    public JSONObject json;

    public CampaignMeta(String campaignId, CampaignCondition condition, long expiryTime, long lastUpdatedTime,
                        DisplayControl displayControl, String templateType, DeliveryControl deliveryControl,
                        Priority priority) {
        this.campaignId = campaignId;
        this.condition = condition;
        this.expiryTime = expiryTime;
        this.lastUpdatedTime = lastUpdatedTime;
        this.displayControl = displayControl;
        this.templateType = templateType;
        this.deliveryControl = deliveryControl;
        this.priority = priority;
    }

    public static CampaignMeta parse(JSONObject json) throws JSONException {
        JSONObject display = json.optJSONObject("display_control");
        // A missing display_control still yields a DisplayControl and a Rules object, with both
        // screen name and contexts null, so displayControl.rules is never null after parse.
        JSONArray contexts = display == null ? null : display.optJSONArray("contexts");
        JSONObject delivery = json.getJSONObject("delivery_control");
        JSONObject trigger = json.optJSONObject("trigger");
        // The null fallback in optString keeps a missing screen_name null rather than empty. A
        // trigger without a filter gets a null expression. minimum_delay is scaled from seconds to
        // ms, so 3600 becomes 3600000 and an absent value stays 0.
        CampaignMeta meta = new CampaignMeta(json.getString("campaign_id"),
                trigger == null ? null : new CampaignCondition(trigger.getString("event_name"), trigger.optJSONObject("filter")),
                json.getLong("expiry_time"), json.optLong("last_updated_time"),
                new DisplayControl(new Rules(display == null ? null : display.optString("screen_name", null),
                        contexts == null ? null : CoreUtils.toStringSet(contexts))),
                json.getString("template_type"),
                new DeliveryControl(delivery.optBoolean("persistent"), new FrequencyCapping(delivery.optBoolean("ignore_global_delay"),
                        delivery.optLong("max_count"), delivery.optLong("minimum_delay") * 1000)),
                new Priority(json.optLong("priority")));
        // Must run before the meta is returned, because toJson and toString rely on this field.
        meta.json = json;
        return meta;
    }

    public static JSONObject toJson(CampaignMeta meta) {
        return meta.json;
    }

    @Override
    public String toString() {
        // String.valueOf turns a null json into "null" instead of throwing.
        return String.valueOf(json);
    }

    public static class DisplayControl {
        public final Rules rules;

        public DisplayControl(Rules rules) {
            this.rules = rules;
        }
    }

    /** The screen (activity class name) and contexts a campaign is limited to; null for none. */
    public static class Rules {
        public final String screenName;
        public final Set<String> contexts;

        public Rules(String screenName, Set<String> contexts) {
            this.screenName = screenName;
            this.contexts = contexts;
        }
    }

    public static class DeliveryControl {
        public final boolean persistent;
        public final FrequencyCapping frequencyCapping;

        public DeliveryControl(boolean persistent, FrequencyCapping frequencyCapping) {
            this.persistent = persistent;
            this.frequencyCapping = frequencyCapping;
        }
    }

    /**
     * maxCount and minimumDelay are 0 when absent from delivery_control; after parse, minimumDelay
     * is in milliseconds.
     */
    public static class FrequencyCapping {
        public final boolean ignoreGlobalDelay;
        public final long maxCount;
        public final long minimumDelay;

        public FrequencyCapping(boolean ignoreGlobalDelay, long maxCount, long minimumDelay) {
            this.ignoreGlobalDelay = ignoreGlobalDelay;
            this.maxCount = maxCount;
            this.minimumDelay = minimumDelay;
        }
    }

    /**
     * 0 when the entry has no priority key.
     */
    public static class Priority {
        public final long value;

        public Priority(long value) {
            this.value = value;
        }
    }
}
