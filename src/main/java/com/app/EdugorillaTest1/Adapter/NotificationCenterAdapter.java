/*
 * Fills inbox notification rows from a cursor supplied by the InboxManager base adapter. newView
 * inflates the row; getViewHolder builds or reuses a NotificationCenterHolder kept in the view's
 * tag. bindData reads the time from column 1 and a JSON payload from column 2, which supplies the
 * title, the message and an optional coupon code. The copy button puts that code on the clipboard
 * and shows a toast. Read and unread rows, told apart by the "msgclicked" column, get different
 * card colours.
 */
package com.app.EdugorillaTest1.Adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.app.EdugorillaTest1.R;

import com.app.EdugorillaTest1.Helpers.CoreUtils;
import app.inbox.InboxManager;
import app.core.tasks.Logger;

import org.json.JSONObject;

@SuppressWarnings({"TryWithIdenticalCatches", "ConstantConditions"})
public class NotificationCenterAdapter extends InboxManager.InboxAdapterBase<NotificationCenterHolder> {

    // Set each time newView runs; bindData ignores it and uses the context passed to it instead.
    public Context context;

    @Override
    public NotificationCenterHolder getViewHolder(View view) {
        // The holder is cached in the view's tag, so views are looked up and the copy listener
        // attached only the first time a row view is seen.
        NotificationCenterHolder holder = (NotificationCenterHolder) view.getTag();
        if (holder == null) {
            holder = new NotificationCenterHolder();
            holder.title = view.findViewById(R.id.title);
            holder.couponCode = view.findViewById(R.id.code);
            holder.copyCode = view.findViewById(R.id.btnCopy);
            holder.cardView = view.findViewById(R.id.cardview_notification);

            // The listener reads the code from the button's tag rather than from a holder field;
            // bindData re-tags the button on every bind, so a reused view copies its current row's
            // code.
            holder.copyCode.setOnClickListener(v -> {

                if (v != null) {
                    String couponCode = (String) v.getTag();
                    copyCouponCodeToClipboard(v.getContext(), couponCode);
                }
            });
            holder.message = view.findViewById(R.id.message);
            holder.timeStamp = view.findViewById(R.id.date);
            holder.couponAction = view.findViewById(R.id.couponAction);
            view.setTag(holder);
        }
        return holder;
    }

    @Override
    public boolean onItemClick(View v, Context context) {
        return false;
    }

    @Override
    public View newView(final Context context, Cursor cursor, ViewGroup parent, LayoutInflater layoutInflater) {

        this.context = context;
        return layoutInflater.inflate(R.layout.layout_notification_center, parent, false);
    }

    // Copies through the ClipboardManager service, then shows the coupon-copied message string as
    // a short toast.
    public static void copyCouponCodeToClipboard(Context context, String couponCode) {
        copytoClipboardHoney(context, couponCode);
        String showMessage = context.getResources().getString(R.string.coupon_code_notification_center);
        showToast(showMessage, context);
    }

    public static void copytoClipboardHoney(Context context, String couponCode) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("coupon code", couponCode);
        clipboard.setPrimaryClip(clip);
    }

    public static void copytoClipboardHoneyLess(Context context, String couponCode) {
        android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(couponCode);
    }

    public static void showToast(String message, Context context) {

        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void bindDataInternal(Cursor cursor, NotificationCenterHolder holder) {
        super.bindDataInternal(cursor, holder);
    }

    @Override
    public void bindData(NotificationCenterHolder holder, Context context, Cursor cursor) {
        String payloadJson = cursor.getString(2);
        // Formats the stored time relative to now, with seconds as the smallest unit, e.g. "5
        // minutes ago" in English.
        CharSequence relativeTime = DateUtils.getRelativeTimeSpanString(cursor.getLong(1), System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS);

        String messageDate = String.valueOf(relativeTime);
        // The text is split on spaces and the second word selects a short unit: "5 minutes ago"
        // becomes 5, the min string and the ago string. Other units such as days, a one-word text,
        // or wording without those unit words keep the full relative text.
        String[] timeArray = messageDate.split(" ");


        if (timeArray.length > 1) {
            if (timeArray[1].contains("minute")) {
                holder.timeStamp.setText(timeArray[0] + " " + context.getResources().getString(R.string.min) + " " + context.getResources().getString(R.string.ago));
            } else if (timeArray[1].contains("second")) {
                holder.timeStamp.setText(timeArray[0] + " " + context.getResources().getString(R.string.sec) + " " + context.getResources().getString(R.string.ago));

            } else if (timeArray[1].contains("hour")) {
                holder.timeStamp.setText(timeArray[0] + " " + context.getResources().getString(R.string.hrs) + " " + context.getResources().getString(R.string.ago));

            } else {

                holder.timeStamp.setText(String.valueOf(relativeTime));
            }
        } else {

            holder.timeStamp.setText(String.valueOf(relativeTime));
        }

        // A payload that does not parse makes the bind throw IllegalArgumentException; the same
        // JSON is parsed again separately for the coupon, title and message blocks below.
        JSONObject payload = CoreUtils.toJsonObject(payloadJson);
        if (payload == null)
            throw new IllegalArgumentException("Did not pass the expected payload");
        // Records only whether the key is present; the coupon action's visibility later follows
        // this flag, not whether the code could be read.
        holder.hasCouponCode = payload.has("gcm_coupon_code");

        JSONObject couponPayload = CoreUtils.toJsonObject(payloadJson);
        if (couponPayload == null)
            throw new IllegalArgumentException("Did not pass the expected payload");
        String couponCode = null;
        // A missing key or a failed read leaves the code null; that value is stored on the holder,
        // shown in the code view and put on the copy button's tag.
        if (couponPayload.has("gcm_coupon_code")) {
            try {
                couponCode = couponPayload.getString("gcm_coupon_code");
            } catch (Exception e) {
                Logger.logException("InboxUtils: getCouponCode", e);
                couponCode = null;
            }
        }
        holder.code = couponCode;
        holder.couponCode.setText(couponCode);

        JSONObject titlePayload = CoreUtils.toJsonObject(payloadJson);
        if (titlePayload == null)
            throw new IllegalArgumentException("Did not pass the expected payload");
        String title;
        // A missing or unreadable gcm_title is logged, and null is passed to setText, which leaves
        // the title empty.
        try {
            title = titlePayload.getString("gcm_title");
        } catch (Exception e) {
            Logger.logException("InboxUtils: getTitle", e);
            title = null;
        }
        holder.title.setText(title);

        JSONObject messagePayload = CoreUtils.toJsonObject(payloadJson);
        if (messagePayload == null)
            throw new IllegalArgumentException("Did not pass the expected payload");
        String message = null;
        // The message follows the same rule: on failure it stays null and the message view is left
        // empty.
        try {
            message = messagePayload.getString("gcm_alert");
        } catch (Exception e) {
            Logger.logException("InboxUtils: getMessage", e);
        }
        holder.message.setText(message);

        holder.copyCode.setTag(holder.code);

        int clickedColumn = cursor.getColumnIndex("msgclicked");

        // Any nonzero value in msgclicked counts as read.
        boolean isClicked = cursor.getInt(clickedColumn) != 0;

        // Sets the corner radius, in pixels, on every bind.
        holder.cardView.setRadius(5);

        // Read rows get a white card and unread rows a light sky-blue one; in both cases the
        // coupon action shows only when hasCouponCode is true.
        if (isClicked) {

            holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.white));

            if (holder.hasCouponCode) {
                holder.couponAction.setVisibility(View.VISIBLE);
            } else {
                holder.couponAction.setVisibility(View.GONE);
            }
        } else {

            holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.sky_blue_light));

            if (holder.hasCouponCode) {
                holder.couponAction.setVisibility(View.VISIBLE);
            } else {
                holder.couponAction.setVisibility(View.GONE);
            }
        }
    }

}
