/*
 * Integer constants under notification layout names. carousel_custom is set in the static block,
 * so unlike the others it is not a compile-time constant inlined into callers.
 */
package app.notification;

public final class NotificationLayouts {
  public static final int carousel_custom;

  public static final int notification_material_action_list_custom = 0x7f0d0125;

  public static final int notification_template_icon_group_custom = 0x7f0d012e;

  public static final int notification_template_material_base = 0x7f0d0130;

  public static final int notification_view_flipper_left_ro_right = 0x7f0d0135;

  public static final int notification_view_flipper_right_to_left = 0x7f0d0136;

  static {
    carousel_custom = 0x7f0d0063;
  }
}
