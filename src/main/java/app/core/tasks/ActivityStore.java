package app.core.tasks;

import java.util.Collection;
import java.util.HashSet;

/**
 * Names of the activities already reported, kept for the whole process.
 */
public class ActivityStore {

    public static ActivityStore instance;
    /**
     * One set for the whole process. It is a HashSet, so each name is held once; persistState
     * saves a copy.
     */
    public Collection<String> sentActivities = new HashSet<>();

    public static synchronized ActivityStore getInstance() {
        if (instance == null) {
            instance = new ActivityStore();
        }
        return instance;
    }
}
