/*
 * Binds one row of the mark distribution table layout: a LinearLayout root with an arrow image, a
 * nested LinearLayout and eleven text views. inflate creates the row from
 * list_item_mark_dist_table and passes its root to bind. bind resolves thirteen ids in a fixed
 * order and either returns the complete binding or throws, naming the first id that is absent.
 * bind also accepts a row view inflated elsewhere, as long as its root is a LinearLayout.
 */
package com.app.EdugorillaTest1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.EdugorillaTest1.R;

public final class ListItemMarkDistTableBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * A LinearLayout found by id below the root, so it is a different object from rootView even
   * though both share the type.
   */
  @NonNull
  public final LinearLayout llExtraData;

  @NonNull
  public final TextView tvMaxMarks;

  @NonNull
  public final TextView tvMaxMarksView;

  @NonNull
  public final TextView tvNeg;

  @NonNull
  public final TextView tvNegMarks;

  @NonNull
  public final TextView tvNoQues;

  @NonNull
  public final TextView tvNumOfQues;

  @NonNull
  public final TextView tvPos;

  @NonNull
  public final TextView tvPosMarks;

  @NonNull
  public final TextView tvSecName;

  @NonNull
  public final TextView tvSectionTime;

  @NonNull
  public final TextView tvType;

  /**
   * Takes the root plus thirteen views in the order bind finds them, and stores them without
   * checking for null.
   */
  public ListItemMarkDistTableBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llExtraData, @NonNull TextView tvMaxMarks,
      @NonNull TextView tvMaxMarksView, @NonNull TextView tvNeg, @NonNull TextView tvNegMarks,
      @NonNull TextView tvNoQues, @NonNull TextView tvNumOfQues, @NonNull TextView tvPos,
      @NonNull TextView tvPosMarks, @NonNull TextView tvSecName, @NonNull TextView tvSectionTime,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llExtraData = llExtraData;
    this.tvMaxMarks = tvMaxMarks;
    this.tvMaxMarksView = tvMaxMarksView;
    this.tvNeg = tvNeg;
    this.tvNegMarks = tvNegMarks;
    this.tvNoQues = tvNoQues;
    this.tvNumOfQues = tvNumOfQues;
    this.tvPos = tvPos;
    this.tvPosMarks = tvPosMarks;
    this.tvSecName = tvSecName;
    this.tvSectionTime = tvSectionTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMarkDistTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMarkDistTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the row itself is returned rather than parent; when
    // attachToParent is true, parent must be non-null because it is used directly afterward.
    View root = inflater.inflate(R.layout.list_item_mark_dist_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMarkDistTableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup sets id first; the generic findViewById result is cast on assignment, so an id
      // held by a view of another type throws ClassCastException instead of reaching the
      // missing-id report.
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_extra_data;
      LinearLayout llExtraData = rootView.findViewById(id);
      if (llExtraData == null) {
        break missingId;
      }

      id = R.id.tv_max_marks;
      TextView tvMaxMarks = rootView.findViewById(id);
      if (tvMaxMarks == null) {
        break missingId;
      }

      id = R.id.tv_max_marks_view;
      TextView tvMaxMarksView = rootView.findViewById(id);
      if (tvMaxMarksView == null) {
        break missingId;
      }

      id = R.id.tv_neg;
      TextView tvNeg = rootView.findViewById(id);
      if (tvNeg == null) {
        break missingId;
      }

      id = R.id.tv_neg_marks;
      TextView tvNegMarks = rootView.findViewById(id);
      if (tvNegMarks == null) {
        break missingId;
      }

      id = R.id.tv_no_ques;
      TextView tvNoQues = rootView.findViewById(id);
      if (tvNoQues == null) {
        break missingId;
      }

      id = R.id.tv_num_of_ques;
      TextView tvNumOfQues = rootView.findViewById(id);
      if (tvNumOfQues == null) {
        break missingId;
      }

      id = R.id.tv_pos;
      TextView tvPos = rootView.findViewById(id);
      if (tvPos == null) {
        break missingId;
      }

      id = R.id.tv_pos_marks;
      TextView tvPosMarks = rootView.findViewById(id);
      if (tvPosMarks == null) {
        break missingId;
      }

      id = R.id.tv_sec_name;
      TextView tvSecName = rootView.findViewById(id);
      if (tvSecName == null) {
        break missingId;
      }

      id = R.id.tv_section_time;
      TextView tvSectionTime = rootView.findViewById(id);
      if (tvSectionTime == null) {
        break missingId;
      }

      // Last id checked; a row lacking both tv_neg and tv_type is reported as missing tv_neg,
      // since the first failure ends the block.
      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all thirteen lookups have succeeded.
      return new ListItemMarkDistTableBinding((LinearLayout) rootView, ivArrow, llExtraData,
          tvMaxMarks, tvMaxMarksView, tvNeg, tvNegMarks, tvNoQues, tvNumOfQues, tvPos, tvPosMarks,
          tvSecName, tvSectionTime, tvType);
    }
    // Reached only through a break, with id holding the failed lookup; its resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
