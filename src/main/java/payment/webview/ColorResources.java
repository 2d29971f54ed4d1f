/*
 * Holds named int constants that other code reads by name; all are static and final, so the class
 * needs no instance, and the values ascend with the alphabetical order of the names.
 */
package payment.webview;

public final class ColorResources {
    /**
     * Public no-argument constructor with an empty body; an instance gives access to nothing that
     * the static fields do not already offer.
     */
    public ColorResources() {
    }

    /**
     * Each initialized constant here is a compile-time constant, so the compiler copies its value
     * into any class that reads it, and a changed value only takes effect in callers once they are
     * rebuilt.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099648;
    public static final int abc_background_cache_hint_selector_material_light = 2131099649;
    public static final int abc_btn_colored_borderless_text_material = 2131099650;
    /**
     * The sequence skips 2131099651 between this entry and the one above, so the values are not
     * contiguous.
     */
    public static final int abc_color_highlight_material = 2131099652;
    public static final int abc_primary_text_disable_only_material_dark = 2131099657;
    public static final int abc_primary_text_disable_only_material_light = 2131099658;
    public static final int abc_primary_text_material_dark = 2131099659;
    public static final int abc_primary_text_material_light = 2131099660;
    public static final int abc_search_url_text = 2131099661;
    public static final int abc_search_url_text_normal = 2131099662;
    public static final int abc_search_url_text_pressed = 2131099663;
    public static final int abc_search_url_text_selected = 2131099664;
    public static final int abc_secondary_text_material_dark = 2131099665;
    public static final int abc_secondary_text_material_light = 2131099666;
    public static final int abc_tint_btn_checkable = 2131099667;
    public static final int abc_tint_default = 2131099668;
    public static final int abc_tint_edittext = 2131099669;
    public static final int abc_tint_seek_thumb = 2131099670;
    public static final int abc_tint_spinner = 2131099671;
    public static final int abc_tint_switch_track = 2131099672;

    /**
     * Accent entries come as a dark and light pair, like many of the groups below.
     */
    public static final int accent_material_dark = 2131099673;
    public static final int accent_material_light = 2131099674;
    /**
     * Blank final with no initializer: Java requires the static block at the end to assign it
     * exactly once, so it is not a compile-time constant, is read at run time, and cannot serve as
     * a switch case label.
     */
    public static final int active_state_submit_button;
    public static final int back_net_banking = 2131099678;

    public static final int background_floating_material_dark = 2131099680;
    public static final int background_floating_material_light = 2131099681;
    public static final int background_material_dark = 2131099682;
    public static final int background_material_light = 2131099683;

    public static final int black = 2131099686;

    public static final int bright_foreground_disabled_material_dark = 2131099694;
    public static final int bright_foreground_disabled_material_light = 2131099695;
    public static final int bright_foreground_inverse_material_dark = 2131099696;
    public static final int bright_foreground_inverse_material_light = 2131099697;
    public static final int bright_foreground_material_dark = 2131099698;
    public static final int bright_foreground_material_light = 2131099699;
    public static final int button_material_dark = 2131099706;
    public static final int button_material_light = 2131099707;
    public static final int cardview_dark_background = 2131099708;
    public static final int cardview_light_background = 2131099709;
    public static final int cardview_shadow_end_color = 2131099710;
    public static final int cardview_shadow_start_color = 2131099711;

    /**
     * The values jump from 2131099711 to 2131099801 here, a gap of 90 and the largest in the
     * class.
     */
    public static final int dim_foreground_disabled_material_dark = 2131099801;
    public static final int dim_foreground_disabled_material_light = 2131099802;
    public static final int dim_foreground_material_dark = 2131099803;
    public static final int dim_foreground_material_light = 2131099804;

    public static final int foreground_material_dark = 2131099811;
    public static final int foreground_material_light = 2131099812;

    public static final int highlighted_text_material_dark = 2131099816;
    public static final int highlighted_text_material_light = 2131099817;
    /**
     * Second blank final; like active_state_submit_button it gets its value only in the static
     * block, and its position keeps the alphabetical order, with 2131099826 falling between
     * highlighted_text and material_blue_grey.
     */
    public static final int inActive_state_submit_button;

    /**
     * Material grey entries are ordered by name as text, so material_grey_50 follows
     * material_grey_300 even though 50 is the smaller number.
     */
    public static final int material_blue_grey_800 = 2131099839;
    public static final int material_blue_grey_900 = 2131099840;
    public static final int material_blue_grey_950 = 2131099841;
    public static final int material_deep_teal_200 = 2131099842;
    public static final int material_deep_teal_500 = 2131099843;
    public static final int material_grey_100 = 2131099844;
    public static final int material_grey_300 = 2131099845;
    public static final int material_grey_50 = 2131099846;
    public static final int material_grey_600 = 2131099847;
    public static final int material_grey_800 = 2131099848;
    public static final int material_grey_850 = 2131099849;
    public static final int material_grey_900 = 2131099850;

    /**
     * The values jump from 2131099850 to 2131099934 here, a gap of 84 and the second largest in
     * the class.
     */
    public static final int primary_dark_material_dark = 2131099934;
    public static final int primary_dark_material_light = 2131099935;
    public static final int primary_material_dark = 2131099936;
    public static final int primary_material_light = 2131099937;
    public static final int primary_text_default_material_dark = 2131099938;
    public static final int primary_text_default_material_light = 2131099939;
    public static final int primary_text_disabled_material_dark = 2131099940;
    public static final int primary_text_disabled_material_light = 2131099941;
    public static final int ripple_material_dark = 2131099945;
    public static final int ripple_material_light = 2131099946;
    public static final int secondary_text_default_material_dark = 2131099947;
    public static final int secondary_text_default_material_light = 2131099948;
    public static final int secondary_text_disabled_material_dark = 2131099949;
    public static final int secondary_text_disabled_material_light = 2131099950;
    public static final int submit_easy_pay = 2131099955;
    public static final int switch_thumb_disabled_material_dark = 2131099956;
    public static final int switch_thumb_disabled_material_light = 2131099957;
    public static final int switch_thumb_material_dark = 2131099958;
    public static final int switch_thumb_material_light = 2131099959;
    public static final int switch_thumb_normal_material_dark = 2131099960;
    public static final int switch_thumb_normal_material_light = 2131099961;
    /**
     * Last constant and the largest value, 2131099984.
     */
    public static final int white = 2131099984;

    static {
        // Runs once when the class is initialized; reading either of these two fields triggers
        // that initialization, while reading an inlined constant does not.
        active_state_submit_button = 2131099675;
        inActive_state_submit_button = 2131099826;
    }
}
