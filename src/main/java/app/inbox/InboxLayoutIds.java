/*
 * Gathers layout resource ids from the app's R class as plain int constants under one class, each
 * named after the layout it points to.
 */
package app.inbox;

import com.app.EdugorillaTest1.R;

public final class InboxLayoutIds {

	/**
	 * Inflated per row by InboxItemBinder.newView; it must contain views with ids moe_message and
	 * moe_date for getViewHolder to find.
	 */
	public static final int moe_list_item_inbox = R.layout.moe_list_item_inbox;

	public static final int moe_inbox = R.layout.moe_inbox;

	public static final int moe_activity_inbox = R.layout.moe_activity_inbox;

	/**
	 * Each notification_* constant forwards the resource of the same name, so renaming or deleting
	 * one of those layouts breaks the build at its line until it is updated.
	 */
	public static final int notification_action = R.layout.notification_action;

	public static final int notification_action_tombstone = R.layout.notification_action_tombstone;

	public static final int notification_media_action = R.layout.notification_media_action;

	public static final int notification_media_cancel_action = R.layout.notification_media_cancel_action;

	public static final int notification_template_big_media = R.layout.notification_template_big_media;

	public static final int notification_template_big_media_custom = R.layout.notification_template_big_media_custom;

	public static final int notification_template_big_media_narrow = R.layout.notification_template_big_media_narrow;
	
	public static final int notification_template_big_media_narrow_custom = R.layout.notification_template_big_media_narrow_custom;

	public static final int notification_template_custom_big = R.layout.notification_template_custom_big;

	public static final int notification_template_icon_group = R.layout.notification_template_icon_group;

	public static final int notification_template_lines_media = R.layout.notification_template_lines_media;

	public static final int notification_template_media = R.layout.notification_template_media;

	public static final int notification_template_media_custom = R.layout.notification_template_media_custom;

	public static final int notification_template_part_chronometer = R.layout.notification_template_part_chronometer;

	public static final int notification_template_part_time = R.layout.notification_template_part_time;
}
