// Stand-in for the marketing SDK's activity lifecycle callbacks: tells MoEHelper when an activity
// starts or stops.
package com.moengage.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.moe.pushlibrary.MoEHelper;

public class MoEActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityStarted(Activity activity) {
        MoEHelper.getInstance(activity).onStart(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        MoEHelper.getInstance(activity).onStop(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
