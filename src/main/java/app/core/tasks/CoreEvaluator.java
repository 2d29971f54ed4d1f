package app.core.tasks;

import java.util.List;

public class CoreEvaluator {

    /** A unique id is valid when it is not blank and matches none of the blocked patterns. */
    public boolean isValidUniqueId(String value, List<String> blockedPatterns) {
        // A value of only whitespace counts as blank.
        if (value == null || value.trim().isEmpty()) {
            return false;
        }
        if (blockedPatterns != null) {
            for (String pattern : blockedPatterns) {
                try {
                    // matches needs the whole value to match, e.g. "abc" does not match "b".
                    if (value.matches(pattern)) {
                        return false;
                    }
                } catch (Exception e) {
                    Logger.logException("CoreEvaluator isValidUniqueId() : ", e);
                }
            }
        }
        return true;
    }
}
