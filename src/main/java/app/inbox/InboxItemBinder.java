/*
 * Default row binder for the inbox list: it inflates the row layout, caches the two text views in
 * a holder stored as the view's tag, and fills them with a message's alert text and received date,
 * in bold while the cursor marks the message unclicked.
 */
package app.inbox;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.moe.pushlibrary.models.PromotionalMessage;

import app.core.tasks.Logger;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class InboxItemBinder extends InboxManager.InboxAdapterBase {

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent, LayoutInflater layoutInflater) {
		return layoutInflater.inflate(InboxLayoutIds.moe_list_item_inbox, parent, false);
	}

	@Override
	public void bindData(InboxManager.InboxItemTag itemTag, Context context, Cursor cursor) {
		InboxManager.InboxViewHolder tag = (InboxManager.InboxViewHolder) itemTag;
		try {
			JSONObject messageDetails = tag.inboxMessage.msg_details;
			String message = messageDetails.getString("gcm_alert");
			// The pattern gives a short month and two-digit day such as "Mar 07"; the US locale
			// keeps month names in English whatever the device language.
			SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd", new Locale("US"));
			Date date = new Date(messageDetails.getLong("MOE_MSG_RECEIVED_TIME"));
			tag.messageView.setText(message);
			tag.dateView.setText(dateFormat.format(date));
			// column 3 holds the clicked flag; messages not yet clicked are shown bold
			if (cursor.getInt(3) == 0) {
				tag.messageView.setTypeface(Typeface.DEFAULT_BOLD);
				tag.dateView.setTypeface(Typeface.DEFAULT_BOLD);
			} else {
				tag.messageView.setTypeface(Typeface.DEFAULT);
				tag.dateView.setTypeface(Typeface.DEFAULT);
			}
			// Runs after setText because it scans the text already set, turning web addresses,
			// emails and phone numbers into links.
			Linkify.addLinks(tag.messageView, Linkify.ALL);			
		} catch (Exception e) {
			// Any missing key skips the rest, leaving text and typeface as the view last had them.
			Logger.logException("bindData", e);
		}
	}

	@Override
	public boolean onItemClick(View view, Context context) {
		InboxManager.InboxItemTag holder = (InboxManager.InboxItemTag)view.getTag();
		PromotionalMessage promotionalMessage = holder.inboxMessage;
		// Only the in-memory message object is flagged; the bold styling follows the cursor's
		// column, not this field.
		if (!promotionalMessage.isClicked) {
			promotionalMessage.isClicked = true;
		}
		return false; // false lets the adapter run its default click handling
	}
	
	@Override
	public InboxManager.InboxItemTag getViewHolder(View view) {
		InboxManager.InboxViewHolder holder = (InboxManager.InboxViewHolder)view.getTag();
		// The holder is built once per view and then reused, so findViewById runs only on the
		// first bind.
		if (holder == null) {
			holder = new InboxManager.InboxViewHolder();
			holder.messageView = view.findViewById(InboxViewIds.moe_message);
			holder.dateView = view.findViewById(InboxViewIds.moe_date);
			view.setTag(holder);
		}
		return holder;
	}
}
