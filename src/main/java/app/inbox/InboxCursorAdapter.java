/*
 * Feeds inbox messages from a database cursor into list rows and handles taps on them. Inflating
 * and binding rows is handed to a binder chosen once at construction, and bindView passes each
 * row's holder through bindDataInternal and then bindData. When clickable is true, each newly
 * created row gets a listener that first asks the binder's onItemClick. If that returns false, the
 * click is marked on the device, tracked as an event, offered to InboxManager's clickListener and,
 * failing that, turned into an activity launch.
 */
package app.inbox;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cursoradapter.widget.CursorAdapter;

import com.moe.pushlibrary.models.PromotionalMessage;

import app.utils.CoreUtils;
import app.core.tasks.DeviceManager;
import app.core.tasks.Logger;
import analytics.event.EventManager;
import app.tracking.payload.AnalyticsEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class InboxCursorAdapter extends CursorAdapter {
    public LayoutInflater inflater = null;
    /**
     * Read only inside newView, so it must be set before rows are created; rows made while it is
     * false never get a listener, even if it is set to true later.
     */
    public boolean clickable = false;
    public Context context;
    public InboxManager.InboxAdapterBase adapter;

    public InboxCursorAdapter(Context context, Cursor cursor) {
        super(context, cursor, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        this.context = context;
        inflater = LayoutInflater.from(context);
        // A binder registered on InboxManager wins, otherwise the default InboxItemBinder is used;
        // the choice is fixed here, so changing InboxManager's binder later does not affect this
        // adapter.
        adapter = InboxManager.getInstance().binder == null ? new InboxItemBinder() : InboxManager.getInstance().binder;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // bindDataInternal gets the cursor first, on the same holder whose inboxMessage bindData
        // then reads.
        adapter.bindDataInternal(cursor, adapter.getViewHolder(view));
        adapter.bindData(adapter.getViewHolder(view), this.context, cursor);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        View newView = adapter.newView(context, cursor, viewGroup, inflater);
        // Binding here runs getViewHolder, which for the default binder stores the holder as the
        // view's tag that the click handler below casts back.
        bindView(newView, context, cursor);
        if (clickable) {
            newView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickedView) {
                    InboxManager.InboxItemTag tag = (InboxManager.InboxItemTag) clickedView.getTag();
                    // A true result means the binder took over: only the click is marked, with no
                    // tracking or redirection.
                    if (adapter.onItemClick(clickedView, InboxCursorAdapter.this.context)) {
                        try {
                            JSONObject clickData = tag.inboxMessage.msg_details;
                            DeviceManager.getInstance(InboxCursorAdapter.this.context).markMessageClicked(tag.inboxMessage._id);
                        } catch (Exception e) {
                            Logger.logException("MoEInboxListAdapter: newView : onClick", e);
                        }
                        return;
                    }
                    InboxManager inboxManager = InboxManager.getInstance();
                    Context adapterContext = InboxCursorAdapter.this.context;
                    PromotionalMessage inboxMessage = tag.inboxMessage;
                    try {
                        JSONObject msgDetails = inboxMessage.msg_details;
                        DeviceManager.getInstance(adapterContext).markMessageClicked(inboxMessage._id);
                        // If this key is missing, getString throws and the outer catch logs it, so
                        // nothing below runs, tracking included.
                        String notificationType = msgDetails.getString("gcm_notificationType");
                        // This catch covers only tracking: a missing campaign id skips the event
                        // but redirection still goes on.
                        try {
                            AnalyticsEvent clickEvent = new AnalyticsEvent();
                            clickEvent.putString("gcm_campaign_id", msgDetails.getString("gcm_campaign_id"));
                            clickEvent.putString("source", "inbox");
                            EventManager.getInstance(adapterContext).trackEvent("NOTIFICATION_CLICKED_MOE", clickEvent);
                        } catch (JSONException e) {
                            Logger.logException("InboxManager trackInboxMessageClick() : ", e);
                        }
                        InboxClickListener clickListener = inboxManager.clickListener;
                        // The app's listener runs before any coupon copy or launch; returning true
                        // ends the click here.
                        if (clickListener != null && clickListener.handleInboxClick(inboxMessage)) {
                            Logger.logInfo("InboxManager: handleInboxMessageClick(): Client App handling inbox click re-direction");
                        } else if (notificationType != null) {
                            // The coupon is copied before any intent is resolved, so it is copied
                            // even when no intent is found.
                            if (msgDetails.has("gcm_coupon_code")) {
                                CoreUtils.copyCouponCode(adapterContext, msgDetails.getString("gcm_coupon_code"));
                            }
                            Intent intent = inboxManager.buildClickIntent(adapterContext, msgDetails, notificationType);
                            if (msgDetails.has("moe_inbox_redirect")) {
                                // The redirect is stored as a JSON string inside the message
                                // details, hence the second parse.
                                JSONObject redirect = new JSONObject(msgDetails.getString("moe_inbox_redirect"));
                                intent = inboxManager.getRedirectIntent(adapterContext, redirect);
                                // Without an expiry the redirect intent stays. Example: expiry
                                // 1000 and a clock of 1,000,500 ms gives 1000 seconds, not
                                // greater, so the redirect is kept; at 1,001,000 ms it gives 1001
                                // and the message's own intent is rebuilt.
                                if (redirect.has("expiry")) {
                                    long expiry = redirect.getLong("expiry");
                                    // expiry is in seconds; after it the message's own click intent is used
                                    if (System.currentTimeMillis() / 1000L > expiry) {
                                        intent = inboxManager.buildClickIntent(adapterContext, msgDetails, notificationType);
                                    }
                                }
                            }
                            if (intent == null) {
                                Logger.logError("InboxManager:handleInboxMessageClick() intent not found");
                            } else {
                                adapterContext.startActivity(intent);
                            }
                        }
                    } catch (Exception e) {
                        Logger.logException("InboxManager:handleInboxMessageClick-->json key not found ", e);
                    }
                }
            });

        }
        return newView;

    }
}
