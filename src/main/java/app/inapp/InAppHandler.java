/*
 * Contract for the optional in-app module that InAppManager loads by reflection. The app reports
 * lifecycle changes, activity starts and stops and tracked events to it, and can ask it to build a
 * DataPair, restore saved state or clear data.
 */
package app.inapp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.moe.pushlibrary.models.Event;

import app.model.DataPair;
import app.model.TimingConfig;

public interface InAppHandler {

    void initialize(Context context);

    void onAppResume(Context context);

    void onAppBackground(Context context);

    void onAppForeground(Context context);

    void onActivityStarted(Activity activity);

    void onActivityStopped(Activity activity);

    void onEvent(Context context, Event event);

    DataPair buildInAppResponse(TimingConfig config);

    void onRestore(Context context, Bundle savedInstanceState);

    void clearData(Context context);
}
