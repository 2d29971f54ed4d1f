// Stand-in for the marketing SDK's set-up entry (com.moengage.core.MoEngage and its Builder); the
// app's AppController applies the builder's values itself. The instance chooses the push service
// (Mi push or FCM, app.push.MiPushManager) once, when the SDK's first config sync has ended, as that
// choice reads the synced config.
package com.moengage.core;

import android.app.Application;

import app.core.tasks.SdkConfig;
import app.dispatch.Dispatcher;
import app.dispatch.ResultListener;
import app.dispatch.TaskResult;
import app.push.MiPushManager;

import java.lang.ref.WeakReference;
import java.util.List;

public class MoEngage implements ResultListener {

    public final Builder builder;
    public boolean pushRegistered;

    public MoEngage(Builder builder) {
        this.builder = builder;
        Dispatcher dispatcher = Dispatcher.getInstance();
        synchronized (dispatcher.lock) {
            dispatcher.listeners.add(new WeakReference<ResultListener>(this));
        }
    }

    @Override
    public void onResult(String taskName, TaskResult result) {
        if ("SYNC_CONFIG".equals(taskName) && !pushRegistered) {
            pushRegistered = true;
            MiPushManager.getInstance().registerPush(builder.application);
        }
    }

    public static class Builder {

        public String appId;
        public Application application;
        public List<Class> inAppOptOutActivities;
        public List<Class> trackingOptOutActivities;
        public SdkConfig config = new SdkConfig();

        public Builder(Application application, String appId) {
            this.application = application;
            this.appId = appId;
        }

        public MoEngage build() {
            return new MoEngage(this);
        }
    }
}
