/*
 * Gives typed access to the views of the video_lecture_item layout, whose root is a
 * MaterialCardView. Either inflate overload inflates the layout and passes its root to bind. bind
 * runs seventeen id lookups in a fixed order and exposes the root twice, as rootView and as
 * parentCard. The first lookup that returns null ends the sequence with a NullPointerException
 * naming that id, so no binding is built from a partial layout. Every field is final and is
 * assigned once in the constructor, so a binding keeps referring to the views of the layout it was
 * created from.
 */
package com.app.EdugorillaTest1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.app.EdugorillaTest1.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class VideoLectureItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that bind stores in parentCard.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView ivCompletedTick;

  @NonNull
  public final ImageView ivLocked;

  @NonNull
  public final LinearLayout ivPdf;

  @NonNull
  public final ProgressBar ivProgress;

  @NonNull
  public final AppCompatTextView ivTextCompleted;

  @NonNull
  public final ShapeableImageView ivThumbnail;

  @NonNull
  public final LinearLayout linearLayout6;

  /**
   * Filled from the root itself rather than by an id lookup.
   */
  @NonNull
  public final MaterialCardView parentCard;

  @NonNull
  public final AppCompatTextView progressBarPercentage;

  @NonNull
  public final RelativeLayout rvMain;

  @NonNull
  public final LinearLayout thumbnailView;

  @NonNull
  public final ImageView tvPlayVideo;

  @NonNull
  public final ImageView tvReplay;

  @NonNull
  public final AppCompatTextView videoDuration;

  @NonNull
  public final LinearLayout videoPdfView;

  @NonNull
  public final ProgressBar videoProgress;

  @NonNull
  public final LinearLayout videoProgressLinearLayout;

  @NonNull
  public final AppCompatTextView videoTitle;

  /**
   * Assigns every argument without checking it; bind passes the root card both as rootView and as
   * parentCard.
   */
  public VideoLectureItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivCompletedTick, @NonNull ImageView ivLocked, @NonNull LinearLayout ivPdf,
      @NonNull ProgressBar ivProgress, @NonNull AppCompatTextView ivTextCompleted,
      @NonNull ShapeableImageView ivThumbnail, @NonNull LinearLayout linearLayout6,
      @NonNull MaterialCardView parentCard, @NonNull AppCompatTextView progressBarPercentage,
      @NonNull RelativeLayout rvMain, @NonNull LinearLayout thumbnailView,
      @NonNull ImageView tvPlayVideo, @NonNull ImageView tvReplay,
      @NonNull AppCompatTextView videoDuration, @NonNull LinearLayout videoPdfView,
      @NonNull ProgressBar videoProgress, @NonNull LinearLayout videoProgressLinearLayout,
      @NonNull AppCompatTextView videoTitle) {
    this.rootView = rootView;
    this.ivCompletedTick = ivCompletedTick;
    this.ivLocked = ivLocked;
    this.ivPdf = ivPdf;
    this.ivProgress = ivProgress;
    this.ivTextCompleted = ivTextCompleted;
    this.ivThumbnail = ivThumbnail;
    this.linearLayout6 = linearLayout6;
    this.parentCard = parentCard;
    this.progressBarPercentage = progressBarPercentage;
    this.rvMain = rvMain;
    this.thumbnailView = thumbnailView;
    this.tvPlayVideo = tvPlayVideo;
    this.tvReplay = tvReplay;
    this.videoDuration = videoDuration;
    this.videoPdfView = videoPdfView;
    this.videoProgress = videoProgress;
    this.videoProgressLinearLayout = videoProgressLinearLayout;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLectureItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached anywhere and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLectureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added with addView
    // afterwards, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.video_lecture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups search only the new root's own subtree, so attaching it to parent does not change
    // which views bind finds.
    return bind(root);
  }

  @NonNull
  public static VideoLectureItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any null result breaks out of this block with id holding the id just tried, and later ids
    // are never looked up. For example, if the first six views exist but linearLayout6 does not,
    // the break after that check leaves id as R.id.linearLayout6, and that id is the one named in
    // the exception.
    missingId: {
      id = R.id.iv_completed_tick;
      ImageView ivCompletedTick = rootView.findViewById(id);
      if (ivCompletedTick == null) {
        break missingId;
      }

      id = R.id.iv_locked;
      ImageView ivLocked = rootView.findViewById(id);
      if (ivLocked == null) {
        break missingId;
      }

      id = R.id.iv_pdf;
      LinearLayout ivPdf = rootView.findViewById(id);
      if (ivPdf == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      ProgressBar ivProgress = rootView.findViewById(id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.iv_text_completed;
      AppCompatTextView ivTextCompleted = rootView.findViewById(id);
      if (ivTextCompleted == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ShapeableImageView ivThumbnail = rootView.findViewById(id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = rootView.findViewById(id);
      if (linearLayout6 == null) {
        break missingId;
      }

      // Cast rather than looked up; this line is reached only after the first seven lookups
      // succeed, and it throws ClassCastException if the root is not a MaterialCardView.
      MaterialCardView parentCard = (MaterialCardView) rootView;

      id = R.id.progressBar_percentage;
      AppCompatTextView progressBarPercentage = rootView.findViewById(id);
      if (progressBarPercentage == null) {
        break missingId;
      }

      id = R.id.rv_main;
      RelativeLayout rvMain = rootView.findViewById(id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.thumbnail_view;
      LinearLayout thumbnailView = rootView.findViewById(id);
      if (thumbnailView == null) {
        break missingId;
      }

      id = R.id.tv_play_video;
      ImageView tvPlayVideo = rootView.findViewById(id);
      if (tvPlayVideo == null) {
        break missingId;
      }

      id = R.id.tv_replay;
      ImageView tvReplay = rootView.findViewById(id);
      if (tvReplay == null) {
        break missingId;
      }

      id = R.id.video_duration;
      AppCompatTextView videoDuration = rootView.findViewById(id);
      if (videoDuration == null) {
        break missingId;
      }

      id = R.id.video_pdf_view;
      LinearLayout videoPdfView = rootView.findViewById(id);
      if (videoPdfView == null) {
        break missingId;
      }

      id = R.id.video_progress;
      ProgressBar videoProgress = rootView.findViewById(id);
      if (videoProgress == null) {
        break missingId;
      }

      id = R.id.video_progress_linear_layout;
      LinearLayout videoProgressLinearLayout = rootView.findViewById(id);
      if (videoProgressLinearLayout == null) {
        break missingId;
      }

      id = R.id.video_title;
      AppCompatTextView videoTitle = rootView.findViewById(id);
      if (videoTitle == null) {
        break missingId;
      }

      // The root is cast again for rootView, so this is the same object already held in
      // parentCard.
      return new VideoLectureItemBinding((MaterialCardView) rootView, ivCompletedTick, ivLocked,
          ivPdf, ivProgress, ivTextCompleted, ivThumbnail, linearLayout6, parentCard,
          progressBarPercentage, rvMain, thumbnailView, tvPlayVideo, tvReplay, videoDuration,
          videoPdfView, videoProgress, videoProgressLinearLayout, videoTitle);
    }
    // Reachable only through a break, so id names the missing view; getResourceName gives a name
    // such as com.app.EdugorillaTest1:id/linearLayout6 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
