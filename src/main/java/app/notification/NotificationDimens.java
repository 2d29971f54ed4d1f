/*
 * Integer constants grouped under dimension names for notification views. Each value is fixed once
 * the class is initialised.
 */
package app.notification;

public final class NotificationDimens {
  public static final int notification_badge_size = 0x7f070485;

  public static final int notification_large_icon_circle_padding = 0x7f070488;

  public static final int notification_large_icon_height = 0x7f070489;

  public static final int notification_large_icon_width = 0x7f07048a;

  public static final int notification_subtext_size = 0x7f070491;

  public static final int notification_text_size;

  public static final int notification_title_text_size = 0x7f070493;

  public static final int notification_top_pad;

  public static final int notification_top_pad_large_text = 0x7f070495;

  public static final int notification_top_pad_large_text_narrow = 0x7f070496;

  public static final int notification_top_pad_narrow;

  static {
    // These three are assigned here rather than inline, so they are not compile-time constants and
    // are read at run time instead of being copied into callers.
    notification_text_size = 0x7f070492;
    notification_top_pad = 0x7f070494;
    notification_top_pad_narrow = 0x7f070497;
  }
}
