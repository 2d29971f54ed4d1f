// Stand-in for the marketing SDK's Mi push module (com.moengage.mi.MiPushHandlerImpl, loaded by reflection by
// app.push.MiPushManager), which runs over the device maker's push client that no registry serves: initialize
// registers with the maker's push (the stand-in MiPushClient beside it) and keeps the token it issues under
// mi_push_token, which the SDK's device add sends as mi_push_id (the token is registered as a new push token is).
package com.moengage.mi;

import android.app.Application;

import app.core.tasks.DeviceManager;
import app.core.tasks.Logger;
import app.core.tasks.PrefsProvider;
import app.push.MiPushHandler;

public class MiPushHandlerImpl implements MiPushHandler {

    @Override
    public void initialize(Application application) {
        String token = MiPushClient.registerPush();
        Logger.logInfo("MiPushHandlerImpl initialize() : Mi push token " + token);
        PrefsProvider.getInstance(application).getSharedPreferences().edit().putString("mi_push_token", token).apply();
        DeviceManager.getInstance(application).getDeviceAddManager().registerFcmToken(application);
    }
}
