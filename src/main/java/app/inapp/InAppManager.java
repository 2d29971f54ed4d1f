package app.inapp;

import android.content.Context;

import app.core.tasks.Logger;
import app.core.tasks.PrefsProvider;
import app.model.RemoteConfig;

public class InAppManager {

    public InAppHandler handler;

    public static InAppManager instance;

    public static InAppManager getInstance() {
        if (instance == null) {
            synchronized (InAppManager.class) {
                if(instance == null) {
                    instance = new InAppManager();
                }
            }
        }
        return instance;
    }

    /**
     * When the class cannot be found or instantiated, handler stays null and canShowInApp always
     * returns false.
     */
    public InAppManager() {

        // The In-App module is optional and is loaded by reflection when present
        try {

            Class<?> handlerClass = Class.forName("com.moengage.inapp.InAppHandlerImpl");
            handler =  (InAppHandler) handlerClass.newInstance();
            Logger.logVerbose("InAppManager:loadInAppHandler InApp Module present");

        } catch(Exception e) {
            Logger.logError("InAppManager : loadInAppHandler : InApp Module not present ");
        }
    }


    /**
     * Checks if an In-App can be shown: the In-App module must be present, the user must not have
     * opted out and the required features must be enabled in the remote configuration.
     *
     * @param context A Valid Application Context
     * @return true if an In-App can be shown
     */
    public final boolean canShowInApp(Context context) {

        RemoteConfig config = RemoteConfig.getInstance();

        // Every condition must hold: module loaded, user not opted out, and both remote flags
        // enabled.
        return !(handler == null
                || PrefsProvider.getInstance(context).isInAppDisabled()
                || !config.inAppEnabled
                || !config.appEnabled);
    }

}
