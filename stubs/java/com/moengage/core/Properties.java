// Stand-in for the marketing SDK's event attributes (com.moengage.core.Properties); they are kept in
// the repo's event payload, app.tracking.payload.AnalyticsEvent.
package com.moengage.core;

import java.util.Date;

import app.tracking.payload.AnalyticsEvent;

public class Properties {

    public final AnalyticsEvent payload = new AnalyticsEvent();

    public Properties addAttribute(String name, Object value) {
        if (value instanceof Date) {
            payload.putTime(name, (Date) value);
        } else {
            payload.put(name, value);
        }
        return this;
    }
}
