// Stand-in for the Google Analytics tracker (com.google.android.gms.analytics.Tracker): the hits it
// sends are kept in memory and written to the log, nothing leaves the device.
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.google.android.gms.internal.gtm.zzfr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Tracker {

    public final Context context;
    public final Map<String, String> params = new HashMap<>();
    public final List<Map<String, String>> sentHits = new ArrayList<>();

    public Tracker(Context context, String trackingId, Map<String, String> initialParams) {
        this.context = context;
        if (trackingId != null) {
            params.put("&tid", trackingId);
        }
        if (initialParams != null) {
            params.putAll(initialParams);
        }
    }

    /** Applies the tracker configuration read from XML. */
    public void q(zzfr config) {
        if (config.trackingId != null) {
            params.put("&tid", config.trackingId);
        }
    }

    /** Fills the client id and the app's name, id and version. */
    public void zzX() {
        params.put("&cid", UUID.randomUUID().toString());
        params.put("&an", String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager())));
        params.put("&aid", context.getPackageName());
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            params.put("&av", info.versionName);
        } catch (Exception ignored) {
        }
    }

    public void set(String key, String value) {
        params.put(key, value);
    }

    /**
     * Ignored here. The real tracker then adds the advertising id to hits.
     */
    public void enableAdvertisingIdCollection(boolean enabled) {
    }

    /**
     * Ignored here. The real tracker then reports uncaught exceptions as hits.
     */
    public void enableExceptionReporting(boolean enabled) {
    }

    public void send(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<>(params);
        sent.putAll(hit);
        synchronized (sentHits) {
            sentHits.add(sent);
        }
        Log.v("GAv4", "Hit: " + sent);
    }
}
