/*
 * Wraps the daily-news screen, whose LinearLayout root holds one CustomRecyclerView. inflate
 * builds the tree and hands it to bind, which finds that list by id and returns both references,
 * or throws with the list's resource name when it is absent.
 */
package com.app.EdugorillaTest1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.EdugorillaTest1.CustomViews.CustomRecyclerView;
import com.app.EdugorillaTest1.R;

public final class ActivityDailyNewsBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomRecyclerView recyclerviewDetail;

  public ActivityDailyNewsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRecyclerView recyclerviewDetail) {
    this.rootView = rootView;
    this.recyclerviewDetail = recyclerviewDetail;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params. The optional addView
    // then runs once, and a true flag with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_daily_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyNewsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.recyclerview_detail;
      CustomRecyclerView recyclerviewDetail = rootView.findViewById(id);
      if (recyclerviewDetail == null) {
        break missingId;
      }

      // Only the child is looked up; the root must already be a LinearLayout or this cast throws
      // ClassCastException.
      return new ActivityDailyNewsBinding((LinearLayout) rootView, recyclerviewDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
