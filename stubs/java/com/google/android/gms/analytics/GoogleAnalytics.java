// Stand-in for Google Analytics (com.google.android.gms.analytics.GoogleAnalytics); hits stay on the
// device (see Tracker).
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    public static GoogleAnalytics instance;
    /** The context trackers are made with (the name AppController's inlined tracker set-up reads). */
    public final Context d;

    public GoogleAnalytics(Context context) {
        this.d = context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics(context.getApplicationContext());
        }
        return instance;
    }
}
