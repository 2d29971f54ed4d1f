/*
 * A session's state and its conversion to JSON, with the traffic source nested as the only element
 * of source_array.
 */
package app.model;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core.tasks.Logger;

/**
 * A user session: its id, start, last interaction, traffic source and whether it began in the
 * background.
 */
public class ExtraData {

    public String sessionId;
    public String startTime;
    public long lastInteractionTime;
    public TrafficSource trafficSource;
    public boolean backgroundInitiated;

    /**
     * A null session throws inside the try, so it is logged and null is returned.
     */
    public static JSONObject toJson(ExtraData session) {
        try {
            JSONObject json = new JSONObject();
            json.put("session_id", session.sessionId);
            json.put("start_time", session.startTime);
            json.put("last_interaction_time", session.lastInteractionTime);
            JSONObject source = TrafficSource.toJson(session.trafficSource);
            // TrafficSource.toJson can return null, and then the source_array key is left out.
            if (source != null) {
                json.put("source_array", new JSONArray().put(source));
            }
            // The boolean is written as 1 or 0.
            json.put("background_initiated", session.backgroundInitiated ? 1 : 0);
            return json;
        } catch (Exception e) {
            Logger.logThrowable("ExtraData toJson() : ", e);
            return null;
        }
    }

    @Override
    public String toString() {
        return "{sessionId: " + sessionId + ", startTime: " + startTime + ", lastInteractionTime: "
                + lastInteractionTime + ", trafficSource: " + trafficSource + ", backgroundInitiated: "
                + backgroundInitiated + "}";
    }
}
