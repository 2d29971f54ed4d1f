/*
 * Holds typed references to the content_main_test_engine layout's four buttons, its LinearLayout
 * and its NonSwipeableViewPager, with the CoordinatorLayout root. inflate creates the layout and
 * passes the root to bind, which finds each child by id in a fixed order and builds the binding
 * only when all six are present. Otherwise it throws, naming the first missing id.
 */
package com.app.EdugorillaTest1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.app.EdugorillaTest1.CustomViews.NonSwipeableViewPager;
import com.app.EdugorillaTest1.R;

public final class ContentMainTestEngineBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button answerLater;

  @NonNull
  public final Button buttonPrevious;

  @NonNull
  public final Button buttonSaveNext;

  @NonNull
  public final Button clearResponse;

  @NonNull
  public final LinearLayout constraintLayout;

  /**
   * Typed as the app's own pager class, so the view at R.id.viewpager must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final NonSwipeableViewPager viewpager;

  /**
   * Only stores references; it checks nothing itself, so direct callers must pass views that are
   * already non-null.
   */
  public ContentMainTestEngineBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button answerLater, @NonNull Button buttonPrevious, @NonNull Button buttonSaveNext,
      @NonNull Button clearResponse, @NonNull LinearLayout constraintLayout,
      @NonNull NonSwipeableViewPager viewpager) {
    this.rootView = rootView;
    this.answerLater = answerLater;
    this.buttonPrevious = buttonPrevious;
    this.buttonSaveNext = buttonSaveNext;
    this.clearResponse = clearResponse;
    this.constraintLayout = constraintLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainTestEngineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainTestEngineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and handled by hand below, so the view is added to
    // the parent at most once.
    View root = inflater.inflate(R.layout.content_main_test_engine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainTestEngineBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check jumps past the return to the throw, with id still holding the lookup
    // that failed.
    missingId: {
      id = R.id.answer_later;
      Button answerLater = rootView.findViewById(id);
      if (answerLater == null) {
        break missingId;
      }

      id = R.id.button_previous;
      Button buttonPrevious = rootView.findViewById(id);
      if (buttonPrevious == null) {
        break missingId;
      }

      id = R.id.button_save_next;
      Button buttonSaveNext = rootView.findViewById(id);
      if (buttonSaveNext == null) {
        break missingId;
      }

      id = R.id.clear_response;
      Button clearResponse = rootView.findViewById(id);
      if (clearResponse == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      LinearLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      // Last lookup, so a missing viewpager is reported only after all five earlier ids were
      // found.
      id = R.id.viewpager;
      NonSwipeableViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout, or a ClassCastException is
      // thrown.
      return new ContentMainTestEngineBinding((CoordinatorLayout) rootView, answerLater,
          buttonPrevious, buttonSaveNext, clearResponse, constraintLayout, viewpager);
    }
    // getResourceName gives "package:id/name", e.g. a missing clear_response yields
    // "<package>:id/clear_response" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
