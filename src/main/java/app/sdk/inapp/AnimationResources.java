/*
 * Compile-time constants for the twelve in-app animation resources: an in and an out variant for
 * each of fade, flip and the four slide directions, all taken from the generated R class.
 */
package app.sdk.inapp;

import com.app.EdugorillaTest1.R;

/**
 * The in-app animations (res/anim), by the names a payload gives them.
 */
public final class AnimationResources {

    /**
     * Each value is a res/anim id, so it can be passed to AnimationUtils.loadAnimation as it is.
     */
    public static final int fade_in = R.anim.fade_in;
    public static final int fade_out = R.anim.fade_out;
    public static final int flip_in = R.anim.flip_in;
    public static final int flip_out = R.anim.flip_out;
    public static final int slide_down_in = R.anim.slide_down_in;
    public static final int slide_down_out = R.anim.slide_down_out;
    public static final int slide_left_in = R.anim.slide_left_in;
    public static final int slide_left_out = R.anim.slide_left_out;
    public static final int slide_right_in = R.anim.slide_right_in;
    public static final int slide_right_out = R.anim.slide_right_out;
    public static final int slide_up_in = R.anim.slide_up_in;
    public static final int slide_up_out = R.anim.slide_up_out;
}
