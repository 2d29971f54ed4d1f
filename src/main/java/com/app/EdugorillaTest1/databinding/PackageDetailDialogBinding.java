/*
 * Binds the package detail dialog layout: a CardView root holding a RecyclerView and a heading
 * TextView. inflate builds it from package_detail_dialog and passes the root to bind, which finds
 * recycler_view and tv_head in that order and throws naming the first one that is missing.
 */
package com.app.EdugorillaTest1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.EdugorillaTest1.R;

public final class PackageDetailDialogBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvHead;

  public PackageDetailDialogBinding(@NonNull CardView rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvHead) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvHead = tvHead;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackageDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation so the card, not parent, is handed to bind; attaching
    // afterward needs a non-null parent.
    View root = inflater.inflate(R.layout.package_detail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageDetailDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // If both ids are absent, only recycler_view is reported, because this lookup runs first.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = rootView.findViewById(id);
      if (tvHead == null) {
        break missingId;
      }

      // The CardView cast comes last, so a wrong root type only shows up after both ids have been
      // found.
      return new PackageDetailDialogBinding((CardView) rootView, recyclerView, tvHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
