package app.sdk.inapp.model;

import org.json.JSONObject;

/**
 * The event that triggered an in-app, sent with the request for its payload.
 */
public class InAppEventAttributes {

    public final String name;
    public final JSONObject attributes;
    /**
     * The event time is kept as text and is not parsed here.
     */
    public final String time;

    public InAppEventAttributes(String name, JSONObject attributes, String time) {
        this.name = name;
        this.attributes = attributes;
        this.time = time;
    }
}
