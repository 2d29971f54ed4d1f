/*
 * Binds the ebook_dialog_item layout: a CardView root holding a RecyclerView and a heading
 * TextView. inflate creates the layout and delegates to bind, which requires both child ids and
 * throws for the first one it cannot find.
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

public final class EbookDialogItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Held only as a reference; giving it an adapter and layout manager is left to the caller.
   */
  @NonNull
  public final RecyclerView ebookRecyclerView;

  @NonNull
  public final TextView tvHead;

  public EbookDialogItemBinding(@NonNull CardView rootView,
      @NonNull RecyclerView ebookRecyclerView, @NonNull TextView tvHead) {
    this.rootView = rootView;
    this.ebookRecyclerView = ebookRecyclerView;
    this.tvHead = tvHead;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EbookDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EbookDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the check below, so the parent passed here only shapes the layout
    // params.
    View root = inflater.inflate(R.layout.ebook_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EbookDialogItemBinding bind(@NonNull View rootView) {
    int id;
    // If the recycler view is missing, the break skips the tv_head lookup, so only
    // ebook_recycler_view is named in the error.
    missingId: {
      id = R.id.ebook_recycler_view;
      RecyclerView ebookRecyclerView = rootView.findViewById(id);
      if (ebookRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = rootView.findViewById(id);
      if (tvHead == null) {
        break missingId;
      }

      // Both views were found; the root must be a CardView or the cast throws.
      return new EbookDialogItemBinding((CardView) rootView, ebookRecyclerView, tvHead);
    }
    // The resource name, such as "<package>:id/tv_head", makes the message show which view is
    // missing instead of a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
