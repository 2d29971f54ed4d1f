/*
 * Holds one mutable global switch, featureEnabled, which starts out true.
 */
package app.core.tasks;

public final class FeatureFlags {

    public static boolean featureEnabled = true;
}
