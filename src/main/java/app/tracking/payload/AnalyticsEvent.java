/*
 * Gathers an event's attributes into one JSON object, which getData returns as is. Every typed
 * setter ends in put, where a JSON error is logged with its key and only that attribute is
 * skipped.
 */
package app.tracking.payload;

import org.json.JSONObject;

import java.util.Date;

import app.core.tasks.Logger;

/**
 * The attributes of a tracked event.
 */
public class AnalyticsEvent {

    public final JSONObject data = new JSONObject();

    public void putInt(String key, int value) {
        put(key, value);
    }

    public void putAttrLong(String key, long value) {
        put(key, value);
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    /** A date is kept as its epoch milliseconds. */
    public void putTime(String key, Date value) {
        // A null date throws NullPointerException here, outside put's catch; a key already present
        // is replaced, as JSONObject.put does.
        put(key, value.getTime());
    }

    public void put(String key, Object value) {
        try {
            data.put(key, value);
        } catch (Exception e) {
            Logger.logException("AnalyticsEvent put() : " + key, e);
        }
    }

    public JSONObject getData() {
        return data;
    }
}
