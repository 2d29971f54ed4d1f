/*
 * Binds the distribution_item_list layout, whose LinearLayout root holds three ProgressBars and
 * five TextViews. inflate creates the layout from a LayoutInflater and forwards the root to bind;
 * bind can also wrap a root inflated elsewhere. bind checks the eight ids in a fixed order and
 * constructs the binding only once every view is found, so each field is non-null. A missing view
 * ends the process with a NullPointerException that carries the resource name of the first id not
 * found.
 */
package com.app.EdugorillaTest1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.EdugorillaTest1.R;

/**
 * Fields are final and set once in the constructor, so a binding always refers to the views of the
 * one root it was built from.
 */
public final class DistributionItemListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbHorizontalAccuracy;

  @NonNull
  public final ProgressBar pbHorizontalAttempted;

  @NonNull
  public final ProgressBar pbHorizontalCorrect;

  @NonNull
  public final TextView tvProgressHorizontalAccuracy;

  @NonNull
  public final TextView tvProgressHorizontalAttempted;

  @NonNull
  public final TextView tvProgressHorizontalCorrect;

  @NonNull
  public final TextView tvSectionName;

  @NonNull
  public final TextView tvSectionTime;

  /**
   * The argument order must match the call at the end of bind; swapping two same-typed TextViews
   * would compile yet wire the wrong views.
   */
  public DistributionItemListBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbHorizontalAccuracy, @NonNull ProgressBar pbHorizontalAttempted,
      @NonNull ProgressBar pbHorizontalCorrect, @NonNull TextView tvProgressHorizontalAccuracy,
      @NonNull TextView tvProgressHorizontalAttempted,
      @NonNull TextView tvProgressHorizontalCorrect, @NonNull TextView tvSectionName,
      @NonNull TextView tvSectionTime) {
    this.rootView = rootView;
    this.pbHorizontalAccuracy = pbHorizontalAccuracy;
    this.pbHorizontalAttempted = pbHorizontalAttempted;
    this.pbHorizontalCorrect = pbHorizontalCorrect;
    this.tvProgressHorizontalAccuracy = tvProgressHorizontalAccuracy;
    this.tvProgressHorizontalAttempted = tvProgressHorizontalAttempted;
    this.tvProgressHorizontalCorrect = tvProgressHorizontalCorrect;
    this.tvSectionName = tvSectionName;
    this.tvSectionTime = tvSectionTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DistributionItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DistributionItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false the root gets layout params from that parent but is
    // not added to it, which suits containers that attach child views themselves.
    View root = inflater.inflate(R.layout.distribution_item_list, parent, false);
    // Only this branch adds the root to the parent, and it dereferences parent, so parent must be
    // non-null when it is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DistributionItemListBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup breaks out of this labeled block when findViewById returns null, so the
    // constructor runs only after all eight checks pass.
    missingId: {
      // Lookups go progress bars first, then text views; if both pb_horizontalCorrect and
      // tv_section_time are missing, only pb_horizontalCorrect is reported, because the first
      // break wins.
      id = R.id.pb_horizontalAccuracy;
      ProgressBar pbHorizontalAccuracy = rootView.findViewById(id);
      if (pbHorizontalAccuracy == null) {
        break missingId;
      }

      id = R.id.pb_horizontalAttempted;
      ProgressBar pbHorizontalAttempted = rootView.findViewById(id);
      if (pbHorizontalAttempted == null) {
        break missingId;
      }

      id = R.id.pb_horizontalCorrect;
      ProgressBar pbHorizontalCorrect = rootView.findViewById(id);
      if (pbHorizontalCorrect == null) {
        break missingId;
      }

      id = R.id.tv_progress_horizontalAccuracy;
      TextView tvProgressHorizontalAccuracy = rootView.findViewById(id);
      if (tvProgressHorizontalAccuracy == null) {
        break missingId;
      }

      id = R.id.tv_progress_horizontalAttempted;
      TextView tvProgressHorizontalAttempted = rootView.findViewById(id);
      if (tvProgressHorizontalAttempted == null) {
        break missingId;
      }

      id = R.id.tv_progress_horizontalCorrect;
      TextView tvProgressHorizontalCorrect = rootView.findViewById(id);
      if (tvProgressHorizontalCorrect == null) {
        break missingId;
      }

      id = R.id.tv_section_name;
      TextView tvSectionName = rootView.findViewById(id);
      if (tvSectionName == null) {
        break missingId;
      }

      id = R.id.tv_section_time;
      TextView tvSectionTime = rootView.findViewById(id);
      if (tvSectionTime == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout root is any other view type.
      return new DistributionItemListBinding((LinearLayout) rootView, pbHorizontalAccuracy,
          pbHorizontalAttempted, pbHorizontalCorrect, tvProgressHorizontalAccuracy,
          tvProgressHorizontalAttempted, tvProgressHorizontalCorrect, tvSectionName, tvSectionTime);
    }
    // id still holds the failed lookup, so a missing tv_section_time gives the message "Missing
    // required view with ID: <package>:id/tv_section_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
