/*
 * Holds the views and coupon state of one notification row. NotificationCenterAdapter stores it in
 * the row view's tag so a reused view binds without new lookups, and rewrites code and
 * hasCouponCode on each bind.
 */
package com.app.EdugorillaTest1.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.inbox.InboxManager;

public class NotificationCenterHolder extends InboxManager.InboxItemTag {

    public CardView cardView;
    public TextView title;
    public String code;
    public TextView message;
    public Button copyCode;
    public TextView couponCode;
    public boolean hasCouponCode;
    public TextView timeStamp;
    public View couponAction;
}
