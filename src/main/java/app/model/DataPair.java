/*
 * Holds two JSON objects together; InAppHandler.buildInAppResponse returns one.
 */
package app.model;

import org.json.JSONObject;

public class DataPair {

    public final JSONObject primary;
    public final JSONObject secondary;

    public DataPair(JSONObject primary, JSONObject secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
