package app.sdk.inapp;

/**
 * Generated animation resource ids; they must match the app's compiled resources and change when
 * resources are rebuilt.
 */
public final class AnimationResources {

    public static final int fade_in = 2130771999;
    public static final int fade_out = 2130772000;
    public static final int flip_in = 2130772001;
    public static final int flip_out = 2130772002;
    public static final int slide_down_in = 2130772017;
    public static final int slide_down_out = 2130772018;
    public static final int slide_left_in = 2130772019;
    public static final int slide_left_out = 2130772020;
    public static final int slide_right_in = 2130772021;
    public static final int slide_right_out = 2130772022;
    public static final int slide_up_in = 2130772024;
    public static final int slide_up_out = 2130772025;
}
