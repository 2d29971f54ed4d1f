/*
 * Gives typed, non-null references to the views of the fragment_multiple_bundles layout, so
 * callers read fields instead of repeating findViewById. Control runs one way: the one-argument
 * inflate calls the three-argument inflate, which inflates the layout, attaches it to the parent
 * if asked, and hands the root to bind. bind looks up each ID under that root in a fixed order and
 * stops at the first one it cannot find, throwing a NullPointerException that names that ID. When
 * every lookup succeeds, the constructor stores the views in final fields, so a binding is tied to
 * the one view tree it was built from.
 */
package com.app.EdugorillaTest1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.app.EdugorillaTest1.R;

/**
 * Every field is final and set once by the constructor, so a binding never moves to other views.
 * To bind a freshly inflated tree, call inflate or bind again and use the new instance.
 */
public final class FragmentMultipleBundlesBinding {
  /**
   * Top of the bound tree and the value getRoot returns. bind fills it by casting its own
   * argument, so it is the same object passed to bind and is not looked up by ID.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * From here on, fields follow the same order as the constructor parameters and as the lookups in
   * bind. Each one is filled from the R.id whose name matches it in snake case, so adding a view
   * means editing all three places in the same order.
   */
  @NonNull
  public final ImageView bookImageView;

  @NonNull
  public final RadioButton booksButton;

  @NonNull
  public final CardView booksCardView;

  @NonNull
  public final TextView booksCost;

  @NonNull
  public final TextView booksDiscountPercent;

  @NonNull
  public final LinearLayout booksIvHolderLayout;

  @NonNull
  public final TextView booksSeriesName;

  @NonNull
  public final TextView booksStrikeText;

  @NonNull
  public final LinearLayout booksViewHolder;

  @NonNull
  public final TextView carouselText;

  @NonNull
  public final RadioButton ebookButton;

  @NonNull
  public final CardView ebookCardView;

  @NonNull
  public final TextView ebookCourseName;

  @NonNull
  public final ImageView ebookDescription;

  @NonNull
  public final ImageView ebookIv;

  @NonNull
  public final LinearLayout ebookIvHolderLayout;

  @NonNull
  public final TextView ebookMonthlyCost;

  @NonNull
  public final TextView ebookStrikeText;

  @NonNull
  public final LinearLayout ebookViewHolder;

  @NonNull
  public final TextView ebooksDiscountPercent;

  /**
   * A RelativeLayout found by ID under the root. It is a separate object from rootView even though
   * both share that type.
   */
  @NonNull
  public final RelativeLayout ivImageRelativeLayout;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Name kept exactly as the layout ID linearLayout22. bind looks it up independently of
   * linearLayout1 and linearLayout2.
   */
  @NonNull
  public final LinearLayout linearLayout22;

  /**
   * The field name keeps the ID's prefix, m_btn_proceed_to_payment becoming mBtnProceedToPayment.
   * It is typed Button because bind stores the lookup result in a Button local.
   */
  @NonNull
  public final Button mBtnProceedToPayment;

  @NonNull
  public final LinearLayout mockViewHolder;

  @NonNull
  public final ImageView myImageView;

  @NonNull
  public final RadioButton piButton;

  @NonNull
  public final CardView piCardView;

  @NonNull
  public final TextView piCost;

  @NonNull
  public final TextView piDiscountPercent;

  @NonNull
  public final LinearLayout piIvHolderLayout;

  @NonNull
  public final TextView piStrikeText;

  @NonNull
  public final ImageView previewInfoImageView;

  /**
   * A RelativeLayout with ID proceed_to_pay, held apart from the mBtnProceedToPayment button.
   */
  @NonNull
  public final RelativeLayout proceedToPay;

  /**
   * The five Spinner fields (book, ebook, mock, test series, videos) are only located here. The
   * class sets no adapters or listeners on them.
   */
  @NonNull
  public final Spinner spinnerBook;

  @NonNull
  public final Spinner spinnerEbook;

  @NonNull
  public final Spinner spinnerMock;

  @NonNull
  public final Spinner spinnerTestSeries;

  @NonNull
  public final Spinner spinnerVideos;

  @NonNull
  public final RadioButton testButton;

  @NonNull
  public final TextView testDiscountPercent;

  @NonNull
  public final LinearLayout testIvHolderLayout;

  @NonNull
  public final TextView testMonthlyCost;

  @NonNull
  public final TextView testPriceStrikeText;

  @NonNull
  public final TextView testSeriesName;

  @NonNull
  public final LinearLayout testViewHolder;

  @NonNull
  public final CardView testsCardView;

  /**
   * totalAmountToPay and totalCost are two distinct TextViews with their own IDs. Nothing in this
   * class writes text into either one.
   */
  @NonNull
  public final TextView totalAmountToPay;

  @NonNull
  public final TextView totalCost;

  @NonNull
  public final ImageView tsDescription;

  @NonNull
  public final CardView videoCardView;

  @NonNull
  public final ImageView videoDescription;

  @NonNull
  public final ImageView videoIv;

  @NonNull
  public final RadioButton videosButton;

  @NonNull
  public final TextView videosCourseName;

  @NonNull
  public final TextView videosDiscountPercent;

  @NonNull
  public final LinearLayout videosIvHolderLayout;

  @NonNull
  public final TextView videosMonthlyCost;

  @NonNull
  public final TextView videosStrikeText;

  @NonNull
  public final LinearLayout videosViewHolder;

  /**
   * Last field and last lookup in bind, with ID views. If it is missing, every earlier lookup has
   * already succeeded before the NullPointerException is thrown.
   */
  @NonNull
  public final LinearLayout views;

  public FragmentMultipleBundlesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bookImageView, @NonNull RadioButton booksButton,
      @NonNull CardView booksCardView, @NonNull TextView booksCost,
      @NonNull TextView booksDiscountPercent, @NonNull LinearLayout booksIvHolderLayout,
      @NonNull TextView booksSeriesName, @NonNull TextView booksStrikeText,
      @NonNull LinearLayout booksViewHolder, @NonNull TextView carouselText,
      @NonNull RadioButton ebookButton, @NonNull CardView ebookCardView,
      @NonNull TextView ebookCourseName, @NonNull ImageView ebookDescription,
      @NonNull ImageView ebookIv, @NonNull LinearLayout ebookIvHolderLayout,
      @NonNull TextView ebookMonthlyCost, @NonNull TextView ebookStrikeText,
      @NonNull LinearLayout ebookViewHolder, @NonNull TextView ebooksDiscountPercent,
      @NonNull RelativeLayout ivImageRelativeLayout, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout22,
      @NonNull Button mBtnProceedToPayment, @NonNull LinearLayout mockViewHolder,
      @NonNull ImageView myImageView, @NonNull RadioButton piButton, @NonNull CardView piCardView,
      @NonNull TextView piCost, @NonNull TextView piDiscountPercent,
      @NonNull LinearLayout piIvHolderLayout, @NonNull TextView piStrikeText,
      @NonNull ImageView previewInfoImageView, @NonNull RelativeLayout proceedToPay,
      @NonNull Spinner spinnerBook, @NonNull Spinner spinnerEbook, @NonNull Spinner spinnerMock,
      @NonNull Spinner spinnerTestSeries, @NonNull Spinner spinnerVideos,
      @NonNull RadioButton testButton, @NonNull TextView testDiscountPercent,
      @NonNull LinearLayout testIvHolderLayout, @NonNull TextView testMonthlyCost,
      @NonNull TextView testPriceStrikeText, @NonNull TextView testSeriesName,
      @NonNull LinearLayout testViewHolder, @NonNull CardView testsCardView,
      @NonNull TextView totalAmountToPay, @NonNull TextView totalCost,
      @NonNull ImageView tsDescription, @NonNull CardView videoCardView,
      @NonNull ImageView videoDescription, @NonNull ImageView videoIv,
      @NonNull RadioButton videosButton, @NonNull TextView videosCourseName,
      @NonNull TextView videosDiscountPercent, @NonNull LinearLayout videosIvHolderLayout,
      @NonNull TextView videosMonthlyCost, @NonNull TextView videosStrikeText,
      @NonNull LinearLayout videosViewHolder, @NonNull LinearLayout views) {
    // Each assignment copies one parameter into the field of the same name, with no conversion, so
    // the field order here has no effect on behaviour.
    this.rootView = rootView;
    this.bookImageView = bookImageView;
    this.booksButton = booksButton;
    this.booksCardView = booksCardView;
    this.booksCost = booksCost;
    this.booksDiscountPercent = booksDiscountPercent;
    this.booksIvHolderLayout = booksIvHolderLayout;
    this.booksSeriesName = booksSeriesName;
    this.booksStrikeText = booksStrikeText;
    this.booksViewHolder = booksViewHolder;
    this.carouselText = carouselText;
    this.ebookButton = ebookButton;
    this.ebookCardView = ebookCardView;
    this.ebookCourseName = ebookCourseName;
    this.ebookDescription = ebookDescription;
    this.ebookIv = ebookIv;
    this.ebookIvHolderLayout = ebookIvHolderLayout;
    this.ebookMonthlyCost = ebookMonthlyCost;
    this.ebookStrikeText = ebookStrikeText;
    this.ebookViewHolder = ebookViewHolder;
    this.ebooksDiscountPercent = ebooksDiscountPercent;
    this.ivImageRelativeLayout = ivImageRelativeLayout;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout22 = linearLayout22;
    this.mBtnProceedToPayment = mBtnProceedToPayment;
    this.mockViewHolder = mockViewHolder;
    this.myImageView = myImageView;
    this.piButton = piButton;
    this.piCardView = piCardView;
    this.piCost = piCost;
    this.piDiscountPercent = piDiscountPercent;
    this.piIvHolderLayout = piIvHolderLayout;
    this.piStrikeText = piStrikeText;
    this.previewInfoImageView = previewInfoImageView;
    this.proceedToPay = proceedToPay;
    this.spinnerBook = spinnerBook;
    this.spinnerEbook = spinnerEbook;
    this.spinnerMock = spinnerMock;
    this.spinnerTestSeries = spinnerTestSeries;
    this.spinnerVideos = spinnerVideos;
    this.testButton = testButton;
    this.testDiscountPercent = testDiscountPercent;
    this.testIvHolderLayout = testIvHolderLayout;
    this.testMonthlyCost = testMonthlyCost;
    this.testPriceStrikeText = testPriceStrikeText;
    this.testSeriesName = testSeriesName;
    this.testViewHolder = testViewHolder;
    this.testsCardView = testsCardView;
    this.totalAmountToPay = totalAmountToPay;
    this.totalCost = totalCost;
    this.tsDescription = tsDescription;
    this.videoCardView = videoCardView;
    this.videoDescription = videoDescription;
    this.videoIv = videoIv;
    this.videosButton = videosButton;
    this.videosCourseName = videosCourseName;
    this.videosDiscountPercent = videosDiscountPercent;
    this.videosIvHolderLayout = videosIvHolderLayout;
    this.videosMonthlyCost = videosMonthlyCost;
    this.videosStrikeText = videosStrikeText;
    this.videosViewHolder = videosViewHolder;
    this.views = views;
  }

  /**
   * Returns the object that was given to bind. After inflate with attachToParent true, this is the
   * inflated child that was added to the parent, not the parent itself.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated tree is left detached for the caller to place.
   * With no parent, LayoutInflater has no ViewGroup to build layout params from, so the layout
   * root gets none from its XML at this point.
   */
  @NonNull
  public static FragmentMultipleBundlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultipleBundlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. With true, LayoutInflater
    // returns the parent rather than the layout's own root, and bind would then search from and
    // cast the wrong view. The parent is still passed so the root's layout params are built for
    // it.
    View root = inflater.inflate(R.layout.fragment_multiple_bundles, parent, false);
    // Attaches by hand after inflating, which keeps root pointing at the layout's own
    // RelativeLayout. When attachToParent is true, parent must not be null, or the addView call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching before binding does not change the lookups, because bind searches only the subtree
    // under root.
    return bind(root);
  }

  /**
   * Searches rootView and its descendants by ID. rootView must be a RelativeLayout, but the cast
   * happens only at construction, after every lookup has passed. A root of another type therefore
   * fails with a ClassCastException, not the missing-view error.
   */
  @NonNull
  public static FragmentMultipleBundlesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Every break inside this labeled block jumps straight to the code after it, skipping the
    // constructor call. So the block either returns a complete binding or falls through to the
    // error with id set. For example, if both books_cost and views are absent, only books_cost is
    // reported, because its check runs first.
    missingId: {
      // id is assigned before each lookup, so when a check fails it already holds the ID that was
      // just searched. This is the value the error message uses after the block.
      id = R.id.bookImageView;
      // findViewById is generic, and its result is cast to the declared local type on assignment.
      // If a view with this ID exists but has an incompatible type, the code throws a
      // ClassCastException here instead of taking the missing-ID path.
      ImageView bookImageView = rootView.findViewById(id);
      if (bookImageView == null) {
        break missingId;
      }

      id = R.id.books_button;
      RadioButton booksButton = rootView.findViewById(id);
      if (booksButton == null) {
        break missingId;
      }

      id = R.id.books_card_view;
      CardView booksCardView = rootView.findViewById(id);
      if (booksCardView == null) {
        break missingId;
      }

      id = R.id.books_cost;
      TextView booksCost = rootView.findViewById(id);
      if (booksCost == null) {
        break missingId;
      }

      id = R.id.books_discount_percent;
      TextView booksDiscountPercent = rootView.findViewById(id);
      if (booksDiscountPercent == null) {
        break missingId;
      }

      id = R.id.books_iv_holder_layout;
      LinearLayout booksIvHolderLayout = rootView.findViewById(id);
      if (booksIvHolderLayout == null) {
        break missingId;
      }

      id = R.id.books_series_name;
      TextView booksSeriesName = rootView.findViewById(id);
      if (booksSeriesName == null) {
        break missingId;
      }

      id = R.id.books_strike_text;
      TextView booksStrikeText = rootView.findViewById(id);
      if (booksStrikeText == null) {
        break missingId;
      }

      id = R.id.books_view_holder;
      LinearLayout booksViewHolder = rootView.findViewById(id);
      if (booksViewHolder == null) {
        break missingId;
      }

      id = R.id.carousel_text;
      TextView carouselText = rootView.findViewById(id);
      if (carouselText == null) {
        break missingId;
      }

      id = R.id.ebook_button;
      RadioButton ebookButton = rootView.findViewById(id);
      if (ebookButton == null) {
        break missingId;
      }

      id = R.id.ebook_card_view;
      CardView ebookCardView = rootView.findViewById(id);
      if (ebookCardView == null) {
        break missingId;
      }

      id = R.id.ebook_course_name;
      TextView ebookCourseName = rootView.findViewById(id);
      if (ebookCourseName == null) {
        break missingId;
      }

      id = R.id.ebook_description;
      ImageView ebookDescription = rootView.findViewById(id);
      if (ebookDescription == null) {
        break missingId;
      }

      id = R.id.ebook_iv;
      ImageView ebookIv = rootView.findViewById(id);
      if (ebookIv == null) {
        break missingId;
      }

      id = R.id.ebook_iv_holder_layout;
      LinearLayout ebookIvHolderLayout = rootView.findViewById(id);
      if (ebookIvHolderLayout == null) {
        break missingId;
      }

      id = R.id.ebook_monthly_cost;
      TextView ebookMonthlyCost = rootView.findViewById(id);
      if (ebookMonthlyCost == null) {
        break missingId;
      }

      id = R.id.ebook_strike_text;
      TextView ebookStrikeText = rootView.findViewById(id);
      if (ebookStrikeText == null) {
        break missingId;
      }

      id = R.id.ebook_view_holder;
      LinearLayout ebookViewHolder = rootView.findViewById(id);
      if (ebookViewHolder == null) {
        break missingId;
      }

      id = R.id.ebooks_discount_percent;
      TextView ebooksDiscountPercent = rootView.findViewById(id);
      if (ebooksDiscountPercent == null) {
        break missingId;
      }

      id = R.id.iv_image_relative_layout;
      RelativeLayout ivImageRelativeLayout = rootView.findViewById(id);
      if (ivImageRelativeLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = rootView.findViewById(id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout22;
      LinearLayout linearLayout22 = rootView.findViewById(id);
      if (linearLayout22 == null) {
        break missingId;
      }

      // Same pattern as every lookup above: a Button-typed local, a null check, and a break that
      // leaves id on m_btn_proceed_to_payment.
      id = R.id.m_btn_proceed_to_payment;
      Button mBtnProceedToPayment = rootView.findViewById(id);
      if (mBtnProceedToPayment == null) {
        break missingId;
      }

      id = R.id.mock_view_holder;
      LinearLayout mockViewHolder = rootView.findViewById(id);
      if (mockViewHolder == null) {
        break missingId;
      }

      id = R.id.myImageView;
      ImageView myImageView = rootView.findViewById(id);
      if (myImageView == null) {
        break missingId;
      }

      id = R.id.pi_button;
      RadioButton piButton = rootView.findViewById(id);
      if (piButton == null) {
        break missingId;
      }

      id = R.id.pi_card_view;
      CardView piCardView = rootView.findViewById(id);
      if (piCardView == null) {
        break missingId;
      }

      id = R.id.pi_cost;
      TextView piCost = rootView.findViewById(id);
      if (piCost == null) {
        break missingId;
      }

      id = R.id.pi_discount_percent;
      TextView piDiscountPercent = rootView.findViewById(id);
      if (piDiscountPercent == null) {
        break missingId;
      }

      id = R.id.pi_iv_holder_layout;
      LinearLayout piIvHolderLayout = rootView.findViewById(id);
      if (piIvHolderLayout == null) {
        break missingId;
      }

      id = R.id.pi_strike_text;
      TextView piStrikeText = rootView.findViewById(id);
      if (piStrikeText == null) {
        break missingId;
      }

      // The ID preview_info_imageView mixes snake and camel case. The field name
      // previewInfoImageView is derived from it, so renaming the ID in the layout also means
      // renaming the field and this lookup.
      id = R.id.preview_info_imageView;
      ImageView previewInfoImageView = rootView.findViewById(id);
      if (previewInfoImageView == null) {
        break missingId;
      }

      id = R.id.proceed_to_pay;
      RelativeLayout proceedToPay = rootView.findViewById(id);
      if (proceedToPay == null) {
        break missingId;
      }

      // The five spinner lookups run back to back in ID order. A missing spinner_mock is reported
      // only if spinner_book and spinner_ebook were both found first.
      id = R.id.spinner_book;
      Spinner spinnerBook = rootView.findViewById(id);
      if (spinnerBook == null) {
        break missingId;
      }

      id = R.id.spinner_ebook;
      Spinner spinnerEbook = rootView.findViewById(id);
      if (spinnerEbook == null) {
        break missingId;
      }

      id = R.id.spinner_mock;
      Spinner spinnerMock = rootView.findViewById(id);
      if (spinnerMock == null) {
        break missingId;
      }

      id = R.id.spinner_test_series;
      Spinner spinnerTestSeries = rootView.findViewById(id);
      if (spinnerTestSeries == null) {
        break missingId;
      }

      id = R.id.spinner_videos;
      Spinner spinnerVideos = rootView.findViewById(id);
      if (spinnerVideos == null) {
        break missingId;
      }

      id = R.id.test_button;
      RadioButton testButton = rootView.findViewById(id);
      if (testButton == null) {
        break missingId;
      }

      id = R.id.test_discount_percent;
      TextView testDiscountPercent = rootView.findViewById(id);
      if (testDiscountPercent == null) {
        break missingId;
      }

      id = R.id.test_iv_holder_layout;
      LinearLayout testIvHolderLayout = rootView.findViewById(id);
      if (testIvHolderLayout == null) {
        break missingId;
      }

      id = R.id.test_monthly_cost;
      TextView testMonthlyCost = rootView.findViewById(id);
      if (testMonthlyCost == null) {
        break missingId;
      }

      id = R.id.test_price_strike_text;
      TextView testPriceStrikeText = rootView.findViewById(id);
      if (testPriceStrikeText == null) {
        break missingId;
      }

      id = R.id.test_series_name;
      TextView testSeriesName = rootView.findViewById(id);
      if (testSeriesName == null) {
        break missingId;
      }

      id = R.id.test_view_holder;
      LinearLayout testViewHolder = rootView.findViewById(id);
      if (testViewHolder == null) {
        break missingId;
      }

      id = R.id.tests_card_view;
      CardView testsCardView = rootView.findViewById(id);
      if (testsCardView == null) {
        break missingId;
      }

      id = R.id.total_amount_to_pay;
      TextView totalAmountToPay = rootView.findViewById(id);
      if (totalAmountToPay == null) {
        break missingId;
      }

      id = R.id.total_cost;
      TextView totalCost = rootView.findViewById(id);
      if (totalCost == null) {
        break missingId;
      }

      id = R.id.ts_description;
      ImageView tsDescription = rootView.findViewById(id);
      if (tsDescription == null) {
        break missingId;
      }

      id = R.id.video_card_view;
      CardView videoCardView = rootView.findViewById(id);
      if (videoCardView == null) {
        break missingId;
      }

      id = R.id.video_description;
      ImageView videoDescription = rootView.findViewById(id);
      if (videoDescription == null) {
        break missingId;
      }

      id = R.id.video_iv;
      ImageView videoIv = rootView.findViewById(id);
      if (videoIv == null) {
        break missingId;
      }

      id = R.id.videos_button;
      RadioButton videosButton = rootView.findViewById(id);
      if (videosButton == null) {
        break missingId;
      }

      id = R.id.videos_course_name;
      TextView videosCourseName = rootView.findViewById(id);
      if (videosCourseName == null) {
        break missingId;
      }

      id = R.id.videos_discount_percent;
      TextView videosDiscountPercent = rootView.findViewById(id);
      if (videosDiscountPercent == null) {
        break missingId;
      }

      id = R.id.videos_iv_holder_layout;
      LinearLayout videosIvHolderLayout = rootView.findViewById(id);
      if (videosIvHolderLayout == null) {
        break missingId;
      }

      id = R.id.videos_monthly_cost;
      TextView videosMonthlyCost = rootView.findViewById(id);
      if (videosMonthlyCost == null) {
        break missingId;
      }

      id = R.id.videos_strike_text;
      TextView videosStrikeText = rootView.findViewById(id);
      if (videosStrikeText == null) {
        break missingId;
      }

      id = R.id.videos_view_holder;
      LinearLayout videosViewHolder = rootView.findViewById(id);
      if (videosViewHolder == null) {
        break missingId;
      }

      // Final check in the chain. Reaching the constructor call below means every lookup returned
      // a non-null view of the expected type.
      id = R.id.views;
      LinearLayout views = rootView.findViewById(id);
      if (views == null) {
        break missingId;
      }

      // All locals are known to be non-null here. The cast of rootView is the only place its
      // RelativeLayout type is required, and the argument order must match the constructor's
      // parameter list exactly.
      return new FragmentMultipleBundlesBinding((RelativeLayout) rootView, bookImageView,
          booksButton, booksCardView, booksCost, booksDiscountPercent, booksIvHolderLayout,
          booksSeriesName, booksStrikeText, booksViewHolder, carouselText, ebookButton,
          ebookCardView, ebookCourseName, ebookDescription, ebookIv, ebookIvHolderLayout,
          ebookMonthlyCost, ebookStrikeText, ebookViewHolder, ebooksDiscountPercent,
          ivImageRelativeLayout, linearLayout1, linearLayout2, linearLayout22, mBtnProceedToPayment,
          mockViewHolder, myImageView, piButton, piCardView, piCost, piDiscountPercent,
          piIvHolderLayout, piStrikeText, previewInfoImageView, proceedToPay, spinnerBook,
          spinnerEbook, spinnerMock, spinnerTestSeries, spinnerVideos, testButton,
          testDiscountPercent, testIvHolderLayout, testMonthlyCost, testPriceStrikeText,
          testSeriesName, testViewHolder, testsCardView, totalAmountToPay, totalCost, tsDescription,
          videoCardView, videoDescription, videoIv, videosButton, videosCourseName,
          videosDiscountPercent, videosIvHolderLayout, videosMonthlyCost, videosStrikeText,
          videosViewHolder, views);
    }
    // Reached only through a break, so id holds the first ID not found. getResourceName turns the
    // integer into a package:type/entry string, so a missing books_cost would read as
    // <package>:id/books_cost in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException rather than returning null, so a caller never
    // receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
