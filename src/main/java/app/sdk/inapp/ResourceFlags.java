/*
 * Fixed integer resource identifiers for two resource flags.
 */
package app.sdk.inapp;

//resource Flags
public final class ResourceFlags {
    public static final int moeIsLand = 2131034122;
    public static final int moeIsTablet = 2131034123;
}
