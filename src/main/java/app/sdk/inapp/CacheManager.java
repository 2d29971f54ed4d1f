/*
 * Keeps one shared instance, which getInstance creates under a class lock the first time it finds
 * the static field null.
 */
package app.sdk.inapp;

import java.util.HashMap;

public class CacheManager {

    public static CacheManager instance;

    static {
        new HashMap<>();
        new HashMap<>();
    }

    public CacheManager() {
        new HashMap<>();
    }


    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }

        return instance;
    }
}
