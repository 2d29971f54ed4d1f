package app.inbox;

import com.moe.pushlibrary.models.PromotionalMessage;

/**
 * 
 * Interface for handling inbox click
 *
 */
public interface InboxClickListener {
	
	/**
	 * Handle Click from inbox
	 * @param msgObject the clicked inbox message
	 * @return true if the click was handled and the default redirection is skipped
	 */
	boolean handleInboxClick(PromotionalMessage msgObject);
}
