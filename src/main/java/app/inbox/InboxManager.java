package app.inbox;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.moe.pushlibrary.models.PromotionalMessage;

import app.utils.CoreUtils;
import app.core.tasks.Logger;
import app.storage.db.provider.contract.InboxContract;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared holder for the optional binder and click listener that InboxCursorAdapter uses.
 */
public final class InboxManager {

	/**
	 * Read only when an InboxCursorAdapter is constructed. Null selects InboxItemBinder.
	 */
	public InboxAdapterBase binder;
	/**
	 * Read at click time, so a change applies from the next click.
	 */
	public InboxClickListener clickListener = null;

	public static InboxManager instance;

	/**
	 * Created on first call. Every caller then shares this one instance.
	 */
	public static InboxManager getInstance() {
		if (instance == null) {
			instance = new InboxManager();
		}
		return instance;
	}

	/**
	 * Counts rows whose msgclicked column is 0. A null cursor from the query counts as 0.
	 */
	public int getUnreadMessagesCount(Context context) {
		Cursor cursor = context.getContentResolver().query(InboxContract.getContentUri(context), new String[]{"_id"},
				"msgclicked = ?", new String[]{"0"}, null);
		if (cursor == null) {
			return 0;
		}
		int count = cursor.getCount();
		cursor.close();
		return count;
	}

	public static class InboxItemTag {
		// holds the reference to the promotional object that is bind to this
		// view
		public PromotionalMessage inboxMessage;
	}
	
	public static class InboxViewHolder extends InboxItemTag {
		// holds the messageText view for bind operation
		public TextView messageView;
		// holds the dateLabel view for bind operation
		public TextView dateView;		
	}

	/**
	 * 
	 * Base class for inbox item binders: creates the item views, binds the
	 * inbox message data to them and receives item clicks.
	 * 
	 */
	public static abstract class InboxAdapterBase<VH extends InboxItemTag> {

		/**
		 * This method should be overridden by binder to provide custom binding
		 * for the inbox layout elements with the data of the inbox message.
		 * 
		 * @param tag
		 *            ViewHolder tag of the item view
		 * @param context
		 *            the context
		 * @param cursor
		 *            cursor for accessing the data
		 */
		public abstract void bindData(VH tag, Context context, Cursor cursor);

		/**
		 * Reads the inbox message at the cursor position and attaches it to
		 * the given tag
		 * 
		 * @param cursor
		 *            the cursor for accessing the data
		 * @param itemTag
		 *            ViewHolder tag of the item view
		 */
		public void bindDataInternal(Cursor cursor, VH itemTag) {
			// Column order the cursor must follow: 0 _id, 1 gtime, 2 msg_details JSON, 3 clicked
			// flag, 4 ttl. isClicked is true only for the value 1.
			try {
				PromotionalMessage promotionalObject = new PromotionalMessage();
				promotionalObject._id = cursor.getLong(0);
				promotionalObject.gtime = cursor.getLong(1);
				promotionalObject.isClicked = cursor.getInt(3) == 1;
				promotionalObject.ttl = cursor.getLong(4);
				// If any read or the JSON parse fails, the exception is logged and the tag keeps
				// its previous message.
				promotionalObject.msg_details = new JSONObject(cursor.getString(2));
				itemTag.inboxMessage = promotionalObject;
			} catch (Exception e) {
				Logger.logException("bindData", e);
			}

		}

		/**
		 * This method should be implemented to provide custom view creation for
		 * the inbox message item
		 * 
		 * @param context
		 *            the context
		 * @param cursor
		 *            cursor to access data
		 * 
		 * @param parent
		 *            the parent view
		 * @param layoutInflater
		 *            the layout inflater
		 * @return returns the view of the inflated layout
		 */
		public abstract View newView(Context context, Cursor cursor, ViewGroup parent, LayoutInflater layoutInflater);

		/**
		 * This method should be overridden to receive a callback on item click
		 * event
		 * 
		 * @param v
		 *            item view on which the click is performed
		 * @param context
		 *            the context
		 * @return returning true skips the default click handling.<br>
		 *         Returning false triggers the default handling.
		 */
		public abstract boolean onItemClick(View v, Context context);

		/**
		 * 
		 * @param view
		 *            the item view
		 * @return the view holder attached to the item view
		 */

		public abstract VH getViewHolder(View view);

		/**
		 * Delete the item for the given id
		 * 
		 * @param id
		 *            long
		 */
		public void deleteItem(Context context, long id) {
			// Needs a non-null context and an id of 0 or more. Otherwise only an error is logged.
			if(context != null && id >= 0) {
				String whereId = Long.toString(id);
				try {
					context.getContentResolver().delete(InboxContract.getContentUri(context), "_id = ?", new String[]{whereId});
					// Notifies observers of the inbox URI so they can reload after the delete.
					context.getContentResolver().notifyChange(InboxContract.getContentUri(context), null);
				} catch (Exception e) {
					Logger.logFailure("InboxManager : deleteItem : Exception Ocurred : "+e);
				}
			} else {
				Logger.logError("InboxManager : deleteItem : id not valid");
			}
		}
	}

	/**
	 * Builds click intent for inboxMessage for activity
	 *
	 * @param context Context
	 * @param msgDetails JSONobject object
	 * @param notificationType String Notification type
	 * @return Intent Returns Intent based on on notification type, or null if the activity is not found
	 */
	public final Intent buildClickIntent(Context context, JSONObject msgDetails, String notificationType) throws JSONException {
		Intent clickIntent;
		// A missing gcm_webUrl or gcm_activityName throws JSONException to the caller, because
		// neither read is inside the try.
		if (notificationType.equals("gcm_webNotification")) {
			clickIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(msgDetails.getString("gcm_webUrl")));
		} else {
			// Activity given by its class name
			String screenClassName = msgDetails.getString("gcm_activityName");
			clickIntent = null;
			try {
				// A class that cannot be loaded leaves the result null instead of throwing.
				clickIntent = new Intent(context, Class.forName(screenClassName));
				// Every key of the message details becomes an extra. "from" is put afterwards, so
				// it overrides any "from" key in the details.
				clickIntent.putExtras(CoreUtils.jsonToBundle(msgDetails));
				// Intent.filterEquals ignores extras. A time-based action keeps intents for
				// different messages distinct.
				clickIntent.setAction("" + System.currentTimeMillis());
				clickIntent.putExtra("from", "inbox");
			} catch (Exception e) {
				Logger.logException(
						"InboxManager:handleInboxMessageClick-->listClick:activity not found ", e);
			}
		}
		return clickIntent;
	}

	/**
	 * Builds click intent for inboxMessage Redirect
	 *
	 * @param context Context
	 * @param msgDetails Json Object
	 * @return Intent Returns Intent based on on inbox redirect
	 */
	public final Intent getRedirectIntent(Context context, JSONObject msgDetails) {
		Intent	clickIntent = null;
		try {
			// screen takes precedence over uri. Having neither returns null.
			if (msgDetails.has("screen")) {
				String screenClassName = msgDetails.getString("screen");
				JSONObject extrasJson = null;
				if (msgDetails.has("extras")) {
					extrasJson = msgDetails.getJSONObject("extras");
				}
				clickIntent = new Intent(context, Class.forName(screenClassName));
				if (extrasJson != null) {
					clickIntent.putExtras(CoreUtils.jsonToBundle(extrasJson));
				}
				clickIntent.putExtra("from", "inbox");
			} else if (msgDetails.has("uri")) {
				Uri uri = Uri.parse(msgDetails.getString("uri")).buildUpon().build();
				clickIntent = new Intent(Intent.ACTION_VIEW, uri);
			}
		} catch (Exception e) {
			// Any failure, such as an unloadable class or a non-object extras value, returns null.
			Logger.logException("InboxManager: getRedirectIntentForInbox() ", e);
		}
		return clickIntent;
	}

}
