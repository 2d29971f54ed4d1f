/*
 * Wraps the notification-center screen: inflate builds the activity_custom_notification_center
 * tree and passes it to bind. bind looks up the three required children by id and throws if any is
 * absent, and the instance holds typed references to the root and those children. Callers usually
 * call inflate and then place getRoot() on screen. bind alone serves a tree that was inflated
 * elsewhere.
 */
package com.app.EdugorillaTest1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.EdugorillaTest1.R;

public final class ActivityCustomNotificationCenterBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardlayoutNotiCenter;

  @NonNull
  public final ImageView closeNotiCenter;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  public ActivityCustomNotificationCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardlayoutNotiCenter, @NonNull ImageView closeNotiCenter,
      @NonNull ConstraintLayout constraintLayout2) {
    this.rootView = rootView;
    this.cardlayoutNotiCenter = cardlayoutNotiCenter;
    this.closeNotiCenter = closeNotiCenter;
    this.constraintLayout2 = constraintLayout2;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomNotificationCenterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomNotificationCenterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attachment is
    // done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_custom_notification_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomNotificationCenterBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cardlayoutNotiCenter;
      CardView cardlayoutNotiCenter = rootView.findViewById(id);
      if (cardlayoutNotiCenter == null) {
        break missingId;
      }

      id = R.id.close_noti_center;
      ImageView closeNotiCenter = rootView.findViewById(id);
      if (closeNotiCenter == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      // The root is cast, not looked up by id, so a root of another type fails here with
      // ClassCastException, and only after all three lookups pass.
      return new ActivityCustomNotificationCenterBinding((ConstraintLayout) rootView,
          cardlayoutNotiCenter, closeNotiCenter, constraintLayout2);
    }
    // getResourceName turns the numeric id of the failed lookup into its full resource name. For
    // example, a missing close button is reported by a name ending in id/close_noti_center.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
