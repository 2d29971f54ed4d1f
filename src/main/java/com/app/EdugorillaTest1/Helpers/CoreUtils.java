/*
 * Thin static wrappers over the single SharedPreferences held in preferences. Every accessor uses
 * that field directly, so it must be assigned before any getter or setter runs.
 */
package com.app.EdugorillaTest1.Helpers;

import android.content.SharedPreferences;

import org.json.JSONObject;

/**
 * The app's one preference store. AppController opens it into preferences at start.
 */
public class CoreUtils {

    public static SharedPreferences preferences;

    public static SharedPreferences getPreferences() {
        return preferences;
    }

    public static int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        // apply writes to disk in the background, but the new value is readable from preferences
        // immediately; the other setters behave the same way.
        preferences.edit().putInt(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Null when the text is null or not a JSON object.
     */
    public static JSONObject toJsonObject(String json) {
        try {
            // Text that is valid JSON but not an object, such as "[1]", also gives null.
            return new JSONObject(json);
        } catch (Exception e) {
            return null;
        }
    }
}
