/*
 * Holds typed references to the activity_all_curent_affair layout: its LinearLayout root and the
 * CustomRecyclerView inside it. Both inflate overloads build the view tree and pass it to bind,
 * which finds the required child and creates the binding.
 */
package com.app.EdugorillaTest1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.EdugorillaTest1.CustomViews.CustomRecyclerView;
import com.app.EdugorillaTest1.R;

public final class ActivityAllCurentAffairBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomRecyclerView recyclerviewDetail;

  public ActivityAllCurentAffairBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRecyclerView recyclerviewDetail) {
    this.rootView = rootView;
    this.recyclerviewDetail = recyclerviewDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllCurentAffairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllCurentAffairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_all_curent_affair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllCurentAffairBinding bind(@NonNull View rootView) {
    // Throws with the resource name when the required view is missing.
    int id;
    // Breaking out of this labeled block skips the return and goes to the error path, with id
    // still holding the id of the missing view.
    missingId: {
      id = R.id.recyclerview_detail;
      CustomRecyclerView recyclerviewDetail = rootView.findViewById(id);
      if (recyclerviewDetail == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of any other type throws
      // ClassCastException.
      return new ActivityAllCurentAffairBinding((LinearLayout) rootView, recyclerviewDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
