/*
 * Maps fixed names to int constants in one final class with no methods, no mutable state and no
 * call order; callers only read the fields. Every field is public, static, final and set from a
 * literal, so each is a compile-time constant that Java copies into any class reading it, and a
 * changed value reaches those classes only once they are recompiled. Values rise strictly down the
 * file, so no two names here share a number. They fall in runs of consecutive integers, split by
 * gaps that no field in this class fills.
 */
package app.resources;

/**
 * Being final, the class cannot be subclassed; with no constructor declared, Java supplies a
 * public no-argument one, but every member is static, so an instance carries nothing of its own.
 */
public final class DimenIds
{
    /**
     * Opens the first run: the abc_ names take every integer from 2131165944 up to 2131166021, 78
     * values with no gap, in the same order as their names sort alphabetically.
     */
    public static final int abc_action_bar_content_inset_material = 2131165944;

    public static final int abc_action_bar_content_inset_with_nav = 2131165945;

    public static final int abc_action_bar_default_height_material = 2131165946;

    public static final int abc_action_bar_default_padding_end_material = 2131165947;

    public static final int abc_action_bar_default_padding_start_material = 2131165948;

    public static final int abc_action_bar_elevation_material = 2131165949;

    public static final int abc_action_bar_icon_vertical_padding_material = 2131165950;

    public static final int abc_action_bar_overflow_padding_end_material = 2131165951;

    public static final int abc_action_bar_overflow_padding_start_material = 2131165952;

    public static final int abc_action_bar_stacked_max_height = 2131165953;

    public static final int abc_action_bar_stacked_tab_max_width = 2131165954;

    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165955;

    public static final int abc_action_bar_subtitle_top_margin_material = 2131165956;

    public static final int abc_action_button_min_height_material = 2131165957;

    public static final int abc_action_button_min_width_material = 2131165958;

    public static final int abc_action_button_min_width_overflow_material = 2131165959;

    public static final int abc_alert_dialog_button_bar_height = 2131165960;

    public static final int abc_alert_dialog_button_dimen = 2131165961;

    public static final int abc_button_inset_horizontal_material = 2131165962;

    public static final int abc_button_inset_vertical_material = 2131165963;

    public static final int abc_button_padding_horizontal_material = 2131165964;

    public static final int abc_button_padding_vertical_material = 2131165965;

    public static final int abc_cascading_menus_min_smallest_width = 2131165966;

    public static final int abc_config_prefDialogWidth = 2131165967;

    public static final int abc_control_corner_material = 2131165968;

    public static final int abc_control_inset_material = 2131165969;

    public static final int abc_control_padding_material = 2131165970;

    public static final int abc_dialog_corner_radius_material = 2131165971;

    public static final int abc_dialog_fixed_height_major = 2131165972;

    public static final int abc_dialog_fixed_height_minor = 2131165973;

    public static final int abc_dialog_fixed_width_major = 2131165974;

    public static final int abc_dialog_fixed_width_minor = 2131165975;

    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165976;

    public static final int abc_dialog_list_padding_top_no_title = 2131165977;

    public static final int abc_dialog_min_width_major = 2131165978;

    public static final int abc_dialog_min_width_minor = 2131165979;

    public static final int abc_dialog_padding_material = 2131165980;

    public static final int abc_dialog_padding_top_material = 2131165981;

    public static final int abc_dialog_title_divider_material = 2131165982;

    /**
     * The _dark and _light pair sits on adjacent values, 2131165983 and 2131165984; nothing in the
     * class ties them beyond their position, so an offset of one between them holds only because
     * of the current ordering.
     */
    public static final int abc_disabled_alpha_material_dark = 2131165983;

    public static final int abc_disabled_alpha_material_light = 2131165984;

    public static final int abc_dropdownitem_icon_width = 2131165985;

    public static final int abc_dropdownitem_text_padding_left = 2131165986;

    public static final int abc_dropdownitem_text_padding_right = 2131165987;

    public static final int abc_edit_text_inset_bottom_material = 2131165988;

    public static final int abc_edit_text_inset_horizontal_material = 2131165989;

    public static final int abc_edit_text_inset_top_material = 2131165990;

    public static final int abc_floating_window_z = 2131165991;

    public static final int abc_list_item_height_large_material = 2131165992;

    public static final int abc_list_item_height_material = 2131165993;

    public static final int abc_list_item_height_small_material = 2131165994;

    public static final int abc_list_item_padding_horizontal_material = 2131165995;

    public static final int abc_panel_menu_list_width = 2131165996;

    public static final int abc_progress_bar_height_material = 2131165997;

    public static final int abc_search_view_preferred_height = 2131165998;

    public static final int abc_search_view_preferred_width = 2131165999;

    public static final int abc_seekbar_track_background_height_material = 2131166000;

    public static final int abc_seekbar_track_progress_height_material = 2131166001;

    public static final int abc_select_dialog_padding_start_material = 2131166002;

    public static final int abc_switch_padding = 2131166003;

    public static final int abc_text_size_body_1_material = 2131166004;

    public static final int abc_text_size_body_2_material = 2131166005;

    public static final int abc_text_size_button_material = 2131166006;

    public static final int abc_text_size_caption_material = 2131166007;

    public static final int abc_text_size_display_1_material = 2131166008;

    public static final int abc_text_size_display_2_material = 2131166009;

    public static final int abc_text_size_display_3_material = 2131166010;

    public static final int abc_text_size_display_4_material = 2131166011;

    public static final int abc_text_size_headline_material = 2131166012;

    public static final int abc_text_size_large_material = 2131166013;

    public static final int abc_text_size_medium_material = 2131166014;

    public static final int abc_text_size_menu_header_material = 2131166015;

    public static final int abc_text_size_menu_material = 2131166016;

    public static final int abc_text_size_small_material = 2131166017;

    public static final int abc_text_size_subhead_material = 2131166018;

    public static final int abc_text_size_subtitle_material_toolbar = 2131166019;

    public static final int abc_text_size_title_material = 2131166020;

    /**
     * Closes the consecutive abc_ run; since 2131166020 and 2131166021 are both taken, there is no
     * free integer between neighbours anywhere inside this run.
     */
    public static final int abc_text_size_title_material_toolbar = 2131166021;

    /**
     * After 2131166021 the next value is 2131166058, leaving 36 integers (2131166022 to
     * 2131166057) that no field here uses; the compat_ run then takes 2131166058 through
     * 2131166064.
     */
    public static final int compat_button_inset_horizontal_material = 2131166058;

    public static final int compat_button_inset_vertical_material = 2131166059;

    public static final int compat_button_padding_horizontal_material = 2131166060;

    public static final int compat_button_padding_vertical_material = 2131166061;

    public static final int compat_control_corner_material = 2131166062;

    public static final int compat_notification_large_icon_max_height = 2131166063;

    public static final int compat_notification_large_icon_max_width = 2131166064;

    /**
     * Values jump from 2131166064 to 2131166125; these names match
     * abc_disabled_alpha_material_dark and _light except for the prefix yet hold different
     * numbers, 2131166125 against 2131165983, so the two are separate entries.
     */
    public static final int disabled_alpha_material_dark = 2131166125;

    public static final int disabled_alpha_material_light = 2131166126;

    /**
     * The highlight_ and hint_ names fill 2131166132 through 2131166138 with no gap, after
     * 2131166127 to 2131166131 are left unused.
     */
    public static final int highlight_alpha_material_colored = 2131166132;

    public static final int highlight_alpha_material_dark = 2131166133;

    public static final int highlight_alpha_material_light = 2131166134;

    public static final int hint_alpha_material_dark = 2131166135;

    public static final int hint_alpha_material_light = 2131166136;

    public static final int hint_pressed_alpha_material_dark = 2131166137;

    public static final int hint_pressed_alpha_material_light = 2131166138;

    /**
     * The notification_ values are not contiguous: 2131166341, 2131166344, 2131166354 and
     * 2131166355 lie inside the run but belong to no field here, so neighbours can differ by more
     * than one, e.g. 2131166340 for notification_action_text_size and 2131166342 for
     * notification_big_circle_margin.
     */
    public static final int notification_action_icon_size = 2131166339;

    public static final int notification_action_text_size = 2131166340;

    public static final int notification_big_circle_margin = 2131166342;

    public static final int notification_content_margin_start = 2131166343;

    public static final int notification_large_icon_height = 2131166345;

    public static final int notification_large_icon_width = 2131166346;

    public static final int notification_main_column_padding_top = 2131166347;

    public static final int notification_media_narrow_margin = 2131166348;

    public static final int notification_right_icon_size = 2131166349;

    public static final int notification_right_side_padding_top = 2131166350;

    public static final int notification_small_icon_background_padding = 2131166351;

    public static final int notification_small_icon_size_as_large = 2131166352;

    public static final int notification_subtext_size = 2131166353;

    /**
     * Holds 2131166356, three above notification_subtext_size at 2131166353, because the two
     * values between them are skipped.
     */
    public static final int notification_top_pad = 2131166356;

    public static final int notification_top_pad_large_text = 2131166357;

    /**
     * The tooltip_ names take 2131166378 through 2131166385, eight consecutive values; 2131166385
     * is the largest in this class and lies below the smallest in DrawableIds, 2131230729, so the
     * two classes' ranges do not overlap.
     */
    public static final int tooltip_corner_radius = 2131166378;

    public static final int tooltip_horizontal_padding = 2131166379;

    public static final int tooltip_margin = 2131166380;

    public static final int tooltip_precise_anchor_extra_offset = 2131166381;

    public static final int tooltip_precise_anchor_threshold = 2131166382;

    public static final int tooltip_vertical_padding = 2131166383;

    public static final int tooltip_y_offset_non_touch = 2131166384;

    public static final int tooltip_y_offset_touch = 2131166385;
}
