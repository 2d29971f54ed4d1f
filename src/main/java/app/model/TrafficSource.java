/*
 * Carries seven optional string attributes and a map of string extras, converted to and from JSON
 * with fromJson and toJson. Both methods use snake_case keys for campaign_name, campaign_id and
 * source_url. isEmpty and equals look at every field except sourceUrl. So two objects that differ
 * only in sourceUrl are equal, and one with only sourceUrl set counts as empty.
 */
package app.model;

import app.core.tasks.Logger;
import app.core.tasks.SdkUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Data class that represents traffic source information.
 */
public class TrafficSource {

    /**
     * Every field may be null: fromJson leaves absent keys null and toJson writes only non-null
     * ones.
     */
    public String source;
    public String medium;
    public String campaignName;
    public String campaignId;
    public String sourceUrl;
    public String content;
    public String term;
    /**
     * Never null: isEmpty, toJson and equals all use it without a null check,
     * so assign an empty map rather than null.
     */
    public HashMap<String, String> extras = new HashMap<>();

    /**
     * A missing key stays null because optString gets null as its fallback. Any exception, such as
     * a null json argument or an "extras" value that is not an object, makes the method return
     * null rather than a partly filled object.
     */
    public static TrafficSource fromJson(JSONObject json){
        try{
            TrafficSource source = new TrafficSource();
            source.source = json.optString("source", null);
            source.medium = json.optString("medium", null);
            source.campaignName = json.optString("campaign_name", null);
            source.campaignId = json.optString("campaign_id", null);
            source.sourceUrl = json.optString("source_url", null);
            source.content = json.optString("content", null);
            source.term = json.optString("term", null);
            if(json.has("extras")) {
                JSONObject extras = json.getJSONObject("extras");
                Iterator<String> iterator = extras.keys();
                HashMap<String, String> extrasMap = new HashMap<>();

                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // getString turns non-string values into text, so an extras entry of 5 is
                    // stored as "5".
                    String val = extras.getString(key);
                    extrasMap.put(key, val);

                }
                // When "extras" is absent, the default empty map stays in place, which keeps
                // extras non-null.
                source.extras = extrasMap;
            }
            return source;
        }catch (Exception e){
            Logger.logThrowable("TrafficSource fromJson() : Exception: ", e);
        }
        return null;
    }

    /**
     * A null argument counts as empty. Each string field is tested with SdkUtils.isEmpty and
     * extras must have no entries; sourceUrl is not tested at all.
     */
    public static boolean isEmpty(TrafficSource trafficSource) {
        return trafficSource == null ||
                (SdkUtils.isEmpty(trafficSource.source) &&
                        SdkUtils.isEmpty(trafficSource.medium) &&
                        SdkUtils.isEmpty(trafficSource.campaignName) &&
                        SdkUtils.isEmpty(trafficSource.campaignId) &&
                        SdkUtils.isEmpty(trafficSource.content) &&
                        SdkUtils.isEmpty(trafficSource.term) &&
                        trafficSource.extras.isEmpty());
    }

    /**
     * A null argument gives null. Null fields are left out instead of written as JSON null, so
     * fromJson reads them back as null.
     */
    public static JSONObject toJson(TrafficSource trafficSource){
        if(trafficSource == null){
            return null;
        }
        try {
            JSONObject json = new JSONObject();

            if(trafficSource.source != null){
                json.put("source", trafficSource.source);
            }

            if(trafficSource.medium != null){
                json.put("medium", trafficSource.medium);
            }

            if(trafficSource.campaignName != null){
                json.put("campaign_name", trafficSource.campaignName);
            }

            if(trafficSource.campaignId != null){
                json.put("campaign_id", trafficSource.campaignId);
            }

            if(trafficSource.sourceUrl != null){
                json.put("source_url", trafficSource.sourceUrl);
            }

            if(trafficSource.content != null){
                json.put("content", trafficSource.content);
            }

            if(trafficSource.term != null){
                json.put("term", trafficSource.term);
            }

            // Extras are built first and attached only when non-empty, so an empty map gives no
            // "extras" key, the same as fromJson treats a missing one.
            JSONObject extras = new JSONObject();
            // org.json's put with a null value removes the key instead of storing it, so an extras
            // map holding only null values ends with extras.length() of 0 and no "extras" key.
            for (Map.Entry<String, String> entry : trafficSource.extras.entrySet()) {
                extras.put(entry.getKey(), entry.getValue());
            }

            if(extras.length() > 0) {
                json.put("extras", extras);
            }
            return json;
        }catch (Exception e){
            Logger.logThrowable("TrafficSource toJson() : Exception ", e);
        }
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // The classes must match exactly, so an instance of a subclass never equals a plain
        // TrafficSource.
        if (obj == null || TrafficSource.class != obj.getClass()) {
            return false;
        }
        TrafficSource other = (TrafficSource) obj;
        // Each comparison treats two nulls as equal and null against non-null as different; the
        // same pattern repeats for every field except sourceUrl.
        if (this.source != null ? !this.source.equals(other.source) : other.source != null) {
            return false;
        }

        if (this.medium != null ? !this.medium.equals(other.medium) : other.medium != null) {
            return false;
        }

        if (this.campaignName != null ? !this.campaignName.equals(other.campaignName) : other.campaignName != null) {
            return false;
        }

        if (this.campaignId != null ? !this.campaignId.equals(other.campaignId) : other.campaignId != null) {
            return false;
        }

        if (this.content != null ? !this.content.equals(other.content) : other.content != null) {
            return false;
        }

        if (this.term != null ? !this.term.equals(other.term) : other.term != null) {
            return false;
        }

        // Map equality ignores entry order, so extras built in different orders still compare
        // equal.
        return this.extras.equals(other.extras);
    }

    @Override
    public String toString() {
        // Null fields print as 'null' inside quotes, so a null field and the literal string "null"
        // look the same in this output.
        return "{" +
                "source : '" + source + '\'' +
                ", medium : '" + medium + '\'' +
                ", campaignName : '" + campaignName + '\'' +
                ", campaignId : '" + campaignId + '\'' +
                ", sourceUrl : '" + sourceUrl + '\'' +
                ", content : '" + content + '\'' +
                ", term : '" + term + '\'' +
                ", extras : " + extras.toString() +
                '}';
    }
}
