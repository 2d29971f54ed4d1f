/*
 * Styleable attribute array plus the index of its star colour entry.
 */
package app.sdk.inapp;

public final class RatingBarAttributes {
    public static final int[] MoERatingBar = {2130969587};
    public static final int MoERatingBar_starColor = 0;
}
