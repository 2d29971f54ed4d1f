/*
 * Binds the video_details_dialog layout, whose CardView root holds a TextView and a RecyclerView.
 * Either inflate overload creates the layout and passes its root to bind, which finds both
 * children by id. If either child is missing, bind throws a NullPointerException naming the first
 * absent id, so a returned binding always has both references set.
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

public final class VideoDetailsDialogBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final RecyclerView videoRecyclerView;

  public VideoDetailsDialogBinding(@NonNull CardView rootView, @NonNull TextView tvHead,
      @NonNull RecyclerView videoRecyclerView) {
    this.rootView = rootView;
    this.tvHead = tvHead;
    this.videoRecyclerView = videoRecyclerView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to parent only on request, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.video_details_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailsDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // tv_head is checked before video_recycler_view, so if both are missing, the message names
    // tv_head.
    missingId: {
      id = R.id.tv_head;
      TextView tvHead = rootView.findViewById(id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.video_recycler_view;
      RecyclerView videoRecyclerView = rootView.findViewById(id);
      if (videoRecyclerView == null) {
        break missingId;
      }

      // The root is cast to CardView only after both lookups succeed; any other root type throws
      // ClassCastException here.
      return new VideoDetailsDialogBinding((CardView) rootView, tvHead, videoRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
