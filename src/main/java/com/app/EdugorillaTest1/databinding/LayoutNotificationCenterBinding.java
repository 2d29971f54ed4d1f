/*
 * Binds the notification card layout, exposing its copy button, coupon area and text views.
 * inflate builds the tree from layout_notification_center and passes the root to bind. bind
 * resolves six child ids in order and throws, naming the id, at the first one that is absent. The
 * root serves as both rootView and cardviewNotification, so through bind both fields refer to the
 * same CardView.
 */
package com.app.EdugorillaTest1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.app.EdugorillaTest1.R;

public final class LayoutNotificationCenterBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final CardView cardviewNotification;

  @NonNull
  public final TextView code;

  @NonNull
  public final RelativeLayout couponAction;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView labelCode;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * Stores the fields as given; when the binding is built through bind, rootView and
   * cardviewNotification receive the same object.
   */
  public LayoutNotificationCenterBinding(@NonNull CardView rootView, @NonNull Button btnCopy,
      @NonNull CardView cardviewNotification, @NonNull TextView code,
      @NonNull RelativeLayout couponAction, @NonNull TextView date, @NonNull TextView labelCode,
      @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.cardviewNotification = cardviewNotification;
    this.code = code;
    this.couponAction = couponAction;
    this.date = date;
    this.labelCode = labelCode;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the card itself, not parent, reaches bind; parent only
    // supplies layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_notification_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnCopy;
      Button btnCopy = rootView.findViewById(id);
      if (btnCopy == null) {
        break missingId;
      }

      // No lookup for this field: the root itself is cast, so a root that is not a CardView fails
      // here with ClassCastException before any later id is checked.
      CardView cardviewNotification = (CardView) rootView;

      id = R.id.code;
      TextView code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.couponAction;
      RelativeLayout couponAction = rootView.findViewById(id);
      if (couponAction == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.label_code;
      TextView labelCode = rootView.findViewById(id);
      if (labelCode == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new LayoutNotificationCenterBinding((CardView) rootView, btnCopy,
          cardviewNotification, code, couponAction, date, labelCode, message, title);
    }
    // Example: a layout lacking label_code passes btnCopy, code, couponAction and date, then
    // breaks with id set to R.id.label_code, which the message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
