// Stand-in for the marketing SDK's tracked event model (com.moe.pushlibrary.models.Event).
package com.moe.pushlibrary.models;

import org.json.JSONObject;

public class Event {

    public String eventName;
    public JSONObject attributes;
    public long time;
    /** The stored and uploaded form: {"e": name, "a": attributes, "t": time}. */
    public String details;
    public boolean isInteractiveEvent;

    public Event(String eventName, JSONObject attributes) {
        this.eventName = eventName;
        this.attributes = attributes == null ? new JSONObject() : attributes;
        this.time = System.currentTimeMillis();
        this.isInteractiveEvent = !this.attributes.has("N_I_E");
        try {
            details = new JSONObject().put("e", eventName).put("a", this.attributes).put("t", time).toString();
        } catch (Exception e) {
            details = "{}";
        }
    }
}
