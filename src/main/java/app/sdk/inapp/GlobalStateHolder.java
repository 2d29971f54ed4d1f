/*
 * Holds the process-wide in-app listeners: a self-handled listener created with the holder, and a
 * message listener that stays null until assigned. getInstance creates the holder lazily through
 * double-checked locking on a volatile field.
 */
package app.sdk.inapp;

import app.sdk.inapp.listener.InAppMessageListener;
import app.sdk.inapp.listener.SelfHandledListener;

public class GlobalStateHolder {
    public static volatile GlobalStateHolder instance;

    public SelfHandledListener stateManager;

    /**
     * Null until set by a caller; code that reads it must handle null.
     */
    public InAppMessageListener listener;

    public GlobalStateHolder() {
        this.stateManager = new SelfHandledListener();
    }

    public static GlobalStateHolder getInstance() {
        if (instance == null) {
            synchronized (GlobalStateHolder.class) {
                if (instance == null) {
                    instance = new GlobalStateHolder();
                }
            }
        }

        return instance;
    }
}
