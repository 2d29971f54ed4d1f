// Stand-in for the marketing SDK's set-up entry (com.moengage.core.MoEngage and its Builder); the
// app's AppController applies the builder's values itself.
package com.moengage.core;

import android.app.Application;

import app.core.tasks.FeatureFlags2;

import java.util.List;

public class MoEngage {

    public final Builder builder;

    public MoEngage(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {

        public String appId;
        public Application application;
        public List<Class> inAppOptOutActivities;
        public List<Class> trackingOptOutActivities;
        public FeatureFlags2 config = new FeatureFlags2();

        public Builder(Application application, String appId) {
            this.application = application;
            this.appId = appId;
        }

        public MoEngage build() {
            return new MoEngage(this);
        }
    }
}
