/*
 * Gives typed access to the dialog_payment_failed layout: a CardView root holding an animation
 * view, an action button and a message text. inflate builds the layout and calls bind, which
 * checks the three ids in order and throws on the first missing one. The binding only keeps
 * references, so callers set the message and button behaviour themselves.
 */
package com.app.EdugorillaTest1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.app.EdugorillaTest1.R;

public final class DialogPaymentFailedBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final TextView message;

  public DialogPaymentFailedBinding(@NonNull CardView rootView,
      @NonNull LottieAnimationView animationView, @NonNull Button btnAction,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnAction = btnAction;
    this.message = message;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here, because attaching is done
    // separately below so that bind sees the root view and not the parent.
    View root = inflater.inflate(R.layout.dialog_payment_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentFailedBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the code breaks out of this block with id naming that view, and the
    // exception below is thrown instead of returning a binding.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btn_action;
      Button btnAction = rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      // All three children were found; the root must also be a CardView or this cast throws
      // ClassCastException.
      return new DialogPaymentFailedBinding((CardView) rootView, animationView, btnAction, message);
    }
    // Converts the failing id to its resource name, such as "<package>:id/message" when the
    // message view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
