// Stand-in for Google Analytics' tracker configuration parser (com.google.android.gms.internal.gtm.zzfq):
// reads ga_trackingId from an XML resource such as res/xml/global_tracker.xml.
package com.google.android.gms.internal.gtm;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

public class zzfq {

    public final Context context;

    public zzfq(Context context) {
        this.context = context;
    }

    /** The configuration in the XML resource, or null when it cannot be read. */
    public zzfr zza(int xmlResource) {
        try {
            XmlResourceParser parser = context.getResources().getXml(xmlResource);
            zzfr config = new zzfr();
            String name = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    name = parser.getAttributeValue(null, "name");
                } else if (event == XmlPullParser.TEXT && name != null) {
                    String value = parser.getText().trim();
                    // Only ga_trackingId is read. The library's parser also takes the tracker's
                    // other settings from the file.
                    if ("ga_trackingId".equals(name)) {
                        config.trackingId = value;
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    name = null;
                }
            }
            parser.close();
            return config;
        } catch (Exception e) {
            Log.w("GAv4", "Error reading tracker configuration", e);
            return null;
        }
    }
}
