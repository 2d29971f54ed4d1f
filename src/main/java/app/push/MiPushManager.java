/*
 * Chooses between FCM and MI_PUSH, saving the choice through PrefsProvider, and starts a
 * reflectively loaded Mi handler only for MI_PUSH.
 */
package app.push;

import android.app.Application;

import com.moe.pushlibrary.MoEHelper;

import app.core.tasks.Logger;
import app.core.tasks.PrefsProvider;
import app.core.tasks.SdkUtils;
import app.model.RemoteConfig;

public class MiPushManager {
    
    public MiPushHandler handler;
    
    public static MiPushManager instance;
    
    public static MiPushManager getInstance() {
        if (instance == null) {
            instance = new MiPushManager();
        }
        return instance;
    }
    
    /**
     * A missing class or failed instantiation is only logged, leaving handler null so every later
     * registerPush call chooses FCM.
     */
    public MiPushManager() {
        try {
            Class<?> pushAmpClass = Class.forName("com.moengage.mi.MiPushHandlerImpl");
            handler = (MiPushHandler) pushAmpClass.newInstance();
        } catch (Exception e) {
            Logger.logError("MiPushManager loadHandler() : Did not find Push Amp plus Module. ");
        }
    }
    
    public void registerPush(Application application) {
        if (handler == null || !SdkUtils.isMiPushAllowed(RemoteConfig.getInstance())) {
            PrefsProvider.getInstance(application.getApplicationContext())
                    .setPushService("FCM");
            return;
        }

        PrefsProvider.getInstance(application.getApplicationContext())
                .setPushService("MI_PUSH");

        // MI_PUSH is saved before initialize runs, and the handler receives the Application held
        // by the shared helper instance, found through the application context.
        handler.initialize(MoEHelper.getInstance(application.getApplicationContext()).application);
    }
}
