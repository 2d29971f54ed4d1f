package app.core.tasks;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Singleton class to hold the runtime app information that remains throughout the app session.
 */
public class AppDataRegistry {

    public HashMap<String, Object> values;
    public Set<String> keys;
    public static volatile AppDataRegistry instance;

    public AppDataRegistry() {
        values = new HashMap<>();
        keys = new HashSet<>();
    }

    /**
     * Double-checked locking; instance is volatile, so no thread sees a partly built object.
     */
    public static AppDataRegistry getInstance() {
        if (instance == null) {
            synchronized (AppDataRegistry.class) {
                if (instance == null) {
                    instance = new AppDataRegistry();
                }
            }
        }
        return instance;
    }

}
