/*
 * Holds direct references to the views of the score summary layout, so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree from
 * fragment_score_summary and passes its root to bind. bind looks up each required child by id in a
 * fixed order and hands them all to the constructor. It can also be called on a tree that was
 * inflated elsewhere. The first lookup that returns null stops the work and throws an exception
 * naming that id, so bind only returns a binding whose fields are all set, and the root must be a
 * ScrollView because bind casts it to one.
 */
package com.app.EdugorillaTest1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.EdugorillaTest1.Helpers.AnimationUtill;
import com.app.EdugorillaTest1.R;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to one inflated
 * tree; inflating again yields a new binding over new views.
 */
public final class FragmentScoreSummaryBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns this same object, typed as ScrollView rather than
   * plain View.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * First of five AnimationUtill views, bound from ids ani_1 to ani_5; each is looked up and
   * checked separately in bind.
   */
  @NonNull
  public final AnimationUtill ani1;

  @NonNull
  public final AnimationUtill ani2;

  @NonNull
  public final AnimationUtill ani3;

  @NonNull
  public final AnimationUtill ani4;

  @NonNull
  public final AnimationUtill ani5;

  /**
   * Container bound from ani_top; bind requires it to be a RelativeLayout in the layout, otherwise
   * the typed assignment fails.
   */
  @NonNull
  public final RelativeLayout aniTop;

  @NonNull
  public final Button btnReattempt;

  @NonNull
  public final Button btnViewResults;

  @NonNull
  public final CardView cardViewSectionDistributionText;

  @NonNull
  public final CardView cardViewWeb;

  @NonNull
  public final CardView layer2;

  @NonNull
  public final LinearLayout llPerformance;

  @NonNull
  public final LinearLayout llStrong;

  /**
   * Bound only by lookup; nothing here sets its progress or visibility, so it keeps whatever the
   * layout file declares.
   */
  @NonNull
  public final ProgressBar progressBar3;

  /**
   * bind only confirms this view exists; it attaches no adapter or layout manager, so the caller
   * must supply them before items can show.
   */
  @NonNull
  public final RecyclerView recyclerViewForSectionItem;

  @NonNull
  public final CardView rlAnimationParent;

  @NonNull
  public final TextView tagPerformance;

  @NonNull
  public final TextView tvAttempted;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final TextView tvEfficiencyDetails;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFast;

  @NonNull
  public final TextView tvFastSection;

  @NonNull
  public final TextView tvIncorrect;

  @NonNull
  public final TextView tvSectionDistributionDetails;

  @NonNull
  public final TextView tvSlow;

  @NonNull
  public final TextView tvSlowSection;

  @NonNull
  public final TextView tvStrong;

  @NonNull
  public final TextView tvStrongSection;

  @NonNull
  public final TextView tvTimePerQuestion;

  @NonNull
  public final TextView tvWeak;

  @NonNull
  public final TextView tvWeakSection;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Two distinct WebView objects are bound, one from webViewForBarChart and one from webview, so
   * loading content into one does not affect the other.
   */
  @NonNull
  public final WebView webViewForBarChart;

  @NonNull
  public final WebView webview;

  /**
   * Stores each argument unchanged with no null checks of its own; bind is the path that ensures
   * every view is non-null, so a direct caller must pass real views.
   */
  public FragmentScoreSummaryBinding(@NonNull ScrollView rootView, @NonNull AnimationUtill ani1,
      @NonNull AnimationUtill ani2, @NonNull AnimationUtill ani3, @NonNull AnimationUtill ani4,
      @NonNull AnimationUtill ani5, @NonNull RelativeLayout aniTop, @NonNull Button btnReattempt,
      @NonNull Button btnViewResults, @NonNull CardView cardViewSectionDistributionText,
      @NonNull CardView cardViewWeb, @NonNull CardView layer2, @NonNull LinearLayout llPerformance,
      @NonNull LinearLayout llStrong, @NonNull ProgressBar progressBar3,
      @NonNull RecyclerView recyclerViewForSectionItem, @NonNull CardView rlAnimationParent,
      @NonNull TextView tagPerformance, @NonNull TextView tvAttempted, @NonNull TextView tvCorrect,
      @NonNull TextView tvEfficiencyDetails, @NonNull TextView tvEmpty, @NonNull TextView tvFast,
      @NonNull TextView tvFastSection, @NonNull TextView tvIncorrect,
      @NonNull TextView tvSectionDistributionDetails, @NonNull TextView tvSlow,
      @NonNull TextView tvSlowSection, @NonNull TextView tvStrong, @NonNull TextView tvStrongSection,
      @NonNull TextView tvTimePerQuestion, @NonNull TextView tvWeak, @NonNull TextView tvWeakSection,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull WebView webViewForBarChart, @NonNull WebView webview) {
    this.rootView = rootView;
    this.ani1 = ani1;
    this.ani2 = ani2;
    this.ani3 = ani3;
    this.ani4 = ani4;
    this.ani5 = ani5;
    this.aniTop = aniTop;
    this.btnReattempt = btnReattempt;
    this.btnViewResults = btnViewResults;
    this.cardViewSectionDistributionText = cardViewSectionDistributionText;
    this.cardViewWeb = cardViewWeb;
    this.layer2 = layer2;
    this.llPerformance = llPerformance;
    this.llStrong = llStrong;
    this.progressBar3 = progressBar3;
    this.recyclerViewForSectionItem = recyclerViewForSectionItem;
    this.rlAnimationParent = rlAnimationParent;
    this.tagPerformance = tagPerformance;
    this.tvAttempted = tvAttempted;
    this.tvCorrect = tvCorrect;
    this.tvEfficiencyDetails = tvEfficiencyDetails;
    this.tvEmpty = tvEmpty;
    this.tvFast = tvFast;
    this.tvFastSection = tvFastSection;
    this.tvIncorrect = tvIncorrect;
    this.tvSectionDistributionDetails = tvSectionDistributionDetails;
    this.tvSlow = tvSlow;
    this.tvSlowSection = tvSlowSection;
    this.tvStrong = tvStrong;
    this.tvStrongSection = tvStrongSection;
    this.tvTimePerQuestion = tvTimePerQuestion;
    this.tvWeak = tvWeak;
    this.tvWeakSection = tvWeakSection;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.webViewForBarChart = webViewForBarChart;
    this.webview = webview;
  }

  /**
   * Meets the ViewBinding contract with a covariant ScrollView return, so callers that need scroll
   * methods need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; with a null parent the inflater builds no layout
   * params for the root, so the layout's own size attributes for the root take effect only once it
   * is added somewhere with params.
   */
  @NonNull
  public static FragmentScoreSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested: parent, if given, only
    // supplies layout params, and the layout's own root comes back instead of parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.fragment_score_summary, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since it is
    // dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ScrollView and in which all thirty-eight listed ids
   * resolve to views of the expected types.
   */
  @NonNull
  public static FragmentScoreSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that, on a break, it still holds the id that failed;
      // for example, if tv_weak is absent, every earlier lookup succeeds, the break leaves id
      // equal to R.id.tv_weak, and the exception names it.
      id = R.id.ani_1;
      // findViewById searches the root and its descendants and returns the first match, so
      // duplicate ids bind only one view; its generic result is cast to AnimationUtill on
      // assignment, so a view of another type under this id throws ClassCastException instead of
      // reaching the missing-id report.
      AnimationUtill ani1 = rootView.findViewById(id);
      if (ani1 == null) {
        break missingId;
      }

      id = R.id.ani_2;
      AnimationUtill ani2 = rootView.findViewById(id);
      if (ani2 == null) {
        break missingId;
      }

      id = R.id.ani_3;
      AnimationUtill ani3 = rootView.findViewById(id);
      if (ani3 == null) {
        break missingId;
      }

      id = R.id.ani_4;
      AnimationUtill ani4 = rootView.findViewById(id);
      if (ani4 == null) {
        break missingId;
      }

      id = R.id.ani_5;
      AnimationUtill ani5 = rootView.findViewById(id);
      if (ani5 == null) {
        break missingId;
      }

      // Types come from the assignment targets: the layout must give ani_top a RelativeLayout and
      // rl_animation_parent a CardView, or the cast on assignment fails.
      id = R.id.ani_top;
      RelativeLayout aniTop = rootView.findViewById(id);
      if (aniTop == null) {
        break missingId;
      }

      id = R.id.btn_reattempt;
      Button btnReattempt = rootView.findViewById(id);
      if (btnReattempt == null) {
        break missingId;
      }

      id = R.id.btn_view_results;
      Button btnViewResults = rootView.findViewById(id);
      if (btnViewResults == null) {
        break missingId;
      }

      id = R.id.cardViewSectionDistributionText;
      CardView cardViewSectionDistributionText = rootView.findViewById(id);
      if (cardViewSectionDistributionText == null) {
        break missingId;
      }

      id = R.id.cardViewWeb;
      CardView cardViewWeb = rootView.findViewById(id);
      if (cardViewWeb == null) {
        break missingId;
      }

      id = R.id.layer2;
      CardView layer2 = rootView.findViewById(id);
      if (layer2 == null) {
        break missingId;
      }

      id = R.id.ll_performance;
      LinearLayout llPerformance = rootView.findViewById(id);
      if (llPerformance == null) {
        break missingId;
      }

      id = R.id.ll_strong;
      LinearLayout llStrong = rootView.findViewById(id);
      if (llStrong == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = rootView.findViewById(id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.recyclerViewForSectionItem;
      RecyclerView recyclerViewForSectionItem = rootView.findViewById(id);
      if (recyclerViewForSectionItem == null) {
        break missingId;
      }

      id = R.id.rl_animation_parent;
      CardView rlAnimationParent = rootView.findViewById(id);
      if (rlAnimationParent == null) {
        break missingId;
      }

      id = R.id.tag_performance;
      TextView tagPerformance = rootView.findViewById(id);
      if (tagPerformance == null) {
        break missingId;
      }

      id = R.id.tv_attempted;
      TextView tvAttempted = rootView.findViewById(id);
      if (tvAttempted == null) {
        break missingId;
      }

      id = R.id.tv_correct;
      TextView tvCorrect = rootView.findViewById(id);
      if (tvCorrect == null) {
        break missingId;
      }

      id = R.id.tv_efficiency_details;
      TextView tvEfficiencyDetails = rootView.findViewById(id);
      if (tvEfficiencyDetails == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_fast;
      TextView tvFast = rootView.findViewById(id);
      if (tvFast == null) {
        break missingId;
      }

      id = R.id.tv_fast_section;
      TextView tvFastSection = rootView.findViewById(id);
      if (tvFastSection == null) {
        break missingId;
      }

      id = R.id.tv_incorrect;
      TextView tvIncorrect = rootView.findViewById(id);
      if (tvIncorrect == null) {
        break missingId;
      }

      id = R.id.tv_section_distribution_details;
      TextView tvSectionDistributionDetails = rootView.findViewById(id);
      if (tvSectionDistributionDetails == null) {
        break missingId;
      }

      id = R.id.tv_slow;
      TextView tvSlow = rootView.findViewById(id);
      if (tvSlow == null) {
        break missingId;
      }

      id = R.id.tv_slow_section;
      TextView tvSlowSection = rootView.findViewById(id);
      if (tvSlowSection == null) {
        break missingId;
      }

      id = R.id.tv_strong;
      TextView tvStrong = rootView.findViewById(id);
      if (tvStrong == null) {
        break missingId;
      }

      id = R.id.tv_strong_section;
      TextView tvStrongSection = rootView.findViewById(id);
      if (tvStrongSection == null) {
        break missingId;
      }

      id = R.id.tv_time_per_question;
      TextView tvTimePerQuestion = rootView.findViewById(id);
      if (tvTimePerQuestion == null) {
        break missingId;
      }

      id = R.id.tv_weak;
      TextView tvWeak = rootView.findViewById(id);
      if (tvWeak == null) {
        break missingId;
      }

      id = R.id.tv_weak_section;
      TextView tvWeakSection = rootView.findViewById(id);
      if (tvWeakSection == null) {
        break missingId;
      }

      // view1 through view4 are bound as plain View, so any view type under these ids passes.
      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.webViewForBarChart;
      WebView webViewForBarChart = rootView.findViewById(id);
      if (webViewForBarChart == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all thirty-eight ids matched.
      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of the wrong type fails here
      // with ClassCastException even though every id resolved.
      return new FragmentScoreSummaryBinding((ScrollView) rootView, ani1, ani2, ani3, ani4, ani5,
          aniTop, btnReattempt, btnViewResults, cardViewSectionDistributionText, cardViewWeb,
          layer2, llPerformance, llStrong, progressBar3, recyclerViewForSectionItem,
          rlAnimationParent, tagPerformance, tvAttempted, tvCorrect, tvEfficiencyDetails, tvEmpty,
          tvFast, tvFastSection, tvIncorrect, tvSectionDistributionDetails, tvSlow, tvSlowSection,
          tvStrong, tvStrongSection, tvTimePerQuestion, tvWeak, tvWeakSection, view1, view2, view3,
          view4, webViewForBarChart, webview);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name, and it throws Resources.NotFoundException if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the missing entry, e.g. id/tv_weak, so the failing view can be found
    // in the layout file.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
