/*
 * Gives typed access to the views of the activity_video_courses layout, whose root is a
 * FrameLayout. inflate creates the view tree and passes its root to bind, which looks up each
 * child by id. bind stops at the first missing view with a NullPointerException naming it, and
 * otherwise hands all views to the constructor; getRoot returns the root afterwards.
 */
package com.app.EdugorillaTest1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.app.EdugorillaTest1.R;

public final class ActivityVideoCoursesBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView closeVideoLectures;

  @NonNull
  public final TextView completedClasses;

  @NonNull
  public final CardView customImageCard;

  @NonNull
  public final ImageView ivCustom;

  @NonNull
  public final LinearLayout modulesCompletedLayout;

  /**
   * Typed as LinearLayout; the RecyclerView in this binding is videoLectureRecyclerView.
   */
  @NonNull
  public final LinearLayout rvMain;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView totalClasses;

  @NonNull
  public final TextView videoCourseName;

  @NonNull
  public final RecyclerView videoLectureRecyclerView;

  public ActivityVideoCoursesBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeVideoLectures, @NonNull TextView completedClasses,
      @NonNull CardView customImageCard, @NonNull ImageView ivCustom,
      @NonNull LinearLayout modulesCompletedLayout, @NonNull LinearLayout rvMain,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textView22,
      @NonNull TextView textView23, @NonNull TextView totalClasses,
      @NonNull TextView videoCourseName, @NonNull RecyclerView videoLectureRecyclerView) {
    this.rootView = rootView;
    this.closeVideoLectures = closeVideoLectures;
    this.completedClasses = completedClasses;
    this.customImageCard = customImageCard;
    this.ivCustom = ivCustom;
    this.modulesCompletedLayout = modulesCompletedLayout;
    this.rvMain = rvMain;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.totalClasses = totalClasses;
    this.videoCourseName = videoCourseName;
    this.videoLectureRecyclerView = videoLectureRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root. Attaching is done by hand below so that
    // bind gets the inflated FrameLayout, not parent, which inflate returns when asked to attach.
    View root = inflater.inflate(R.layout.activity_video_courses, parent, false);
    // A true attachToParent needs a non-null parent. The root is added before bind runs, so it
    // stays attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCoursesBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id ends the lookup and is reported below.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both close_video_lectures and total_classes
      // are missing, only close_video_lectures is named.
      id = R.id.close_video_lectures;
      ImageView closeVideoLectures = rootView.findViewById(id);
      if (closeVideoLectures == null) {
        break missingId;
      }

      id = R.id.completed_classes;
      TextView completedClasses = rootView.findViewById(id);
      if (completedClasses == null) {
        break missingId;
      }

      id = R.id.custom_image_card;
      CardView customImageCard = rootView.findViewById(id);
      if (customImageCard == null) {
        break missingId;
      }

      id = R.id.iv_custom;
      ImageView ivCustom = rootView.findViewById(id);
      if (ivCustom == null) {
        break missingId;
      }

      id = R.id.modules_completed_layout;
      LinearLayout modulesCompletedLayout = rootView.findViewById(id);
      if (modulesCompletedLayout == null) {
        break missingId;
      }

      id = R.id.rv_main;
      LinearLayout rvMain = rootView.findViewById(id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = rootView.findViewById(id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = rootView.findViewById(id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.total_classes;
      TextView totalClasses = rootView.findViewById(id);
      if (totalClasses == null) {
        break missingId;
      }

      id = R.id.video_course_name;
      TextView videoCourseName = rootView.findViewById(id);
      if (videoCourseName == null) {
        break missingId;
      }

      id = R.id.video_lecture_recycler_view;
      RecyclerView videoLectureRecyclerView = rootView.findViewById(id);
      if (videoLectureRecyclerView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order; the five TextView parameters could be
      // swapped without a compile error and bind the wrong views.
      return new ActivityVideoCoursesBinding((FrameLayout) rootView, closeVideoLectures,
          completedClasses, customImageCard, ivCustom, modulesCompletedLayout, rvMain,
          swipeRefreshLayout, textView22, textView23, totalClasses, videoCourseName,
          videoLectureRecyclerView);
    }
    // Gives the full name, of the form package:id/entry, of the id left set by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
