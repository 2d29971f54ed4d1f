/*
 * Holds direct references to a fixed set of views with ids in the activity_cart layout, so callers
 * reach them through final fields instead of repeated lookups. Both inflate methods inflate
 * R.layout.activity_cart, optionally add it to a parent, and then pass the result to bind. bind
 * can also be called on a view that was inflated elsewhere. bind resolves each id against the
 * root, stops and throws at the first id that finds nothing, and otherwise hands every view to the
 * constructor. An instance shares no state beyond these fields, and getRoot returns the same
 * LinearLayout that bind received.
 */
package com.app.EdugorillaTest1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.EdugorillaTest1.R;
import com.tuyenmonkey.mkloader.MKLoader;

/**
 * Implements ViewBinding so that code working with any binding can get the top view through
 * getRoot. The class is final and every field is final, so an instance never changes which view
 * objects it points at, though the views themselves stay mutable.
 */
public final class ActivityCartBinding implements ViewBinding {
  /**
   * The top of the inflated layout. bind casts its argument to this type, so the layout's root
   * element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Loader widget from the MKLoader library, bound to R.id.MKLoader_apply. It is the only field
   * whose type is not a platform widget.
   */
  @NonNull
  public final MKLoader MKLoaderApply;

  @NonNull
  public final LinearLayout bookLayoutView;

  @NonNull
  public final TextView bookPriceFinal;

  @NonNull
  public final TextView bookPriceStrike;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnCod;

  @NonNull
  public final Button btnPayTm;

  @NonNull
  public final Button btnPayU;

  @NonNull
  public final Button btnRazorPay;

  @NonNull
  public final TextView couponStatus;

  @NonNull
  public final TextView ebookCourseFinalPrice;

  @NonNull
  public final TextView ebookCourseOriginalPrice;

  @NonNull
  public final ImageView ebookCoursePreview;

  @NonNull
  public final TextView ebooksCourseTitle;

  @NonNull
  public final LinearLayout ebooksLayoutView;

  /**
   * The only EditText in the binding. Holding the reference does not capture its text, so callers
   * must call getText at the moment they need the current input.
   */
  @NonNull
  public final EditText etPromocode;

  @NonNull
  public final ImageView ivBookPreview;

  @NonNull
  public final ImageView ivTestSeriesDetail;

  @NonNull
  public final LinearLayout llActualPrice;

  @NonNull
  public final LinearLayout llCod;

  @NonNull
  public final LinearLayout llCouponDiscount;

  @NonNull
  public final LinearLayout llForPromoVisibility;

  @NonNull
  public final LinearLayout llGoogleInApp;

  @NonNull
  public final LinearLayout llOfferDiscount;

  @NonNull
  public final LinearLayout llOtherPaymentVisibility;

  @NonNull
  public final LinearLayout llPayU;

  @NonNull
  public final LinearLayout llPaytm;

  @NonNull
  public final LinearLayout llPromoCode;

  @NonNull
  public final LinearLayout llRazorPay;

  @NonNull
  public final LinearLayout llTotalAmountPayable;

  @NonNull
  public final LinearLayout llUnlockPackage;

  /**
   * Found by id under rootView, so it is a separate field from rootView even though both are
   * LinearLayouts. getRoot returns rootView, not this view.
   */
  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final LinearLayout packageLayoutView;

  @NonNull
  public final LinearLayout piLayoutView;

  @NonNull
  public final TextView piPriceFinal;

  @NonNull
  public final TextView priceFinal;

  @NonNull
  public final TextView priceStrike;

  @NonNull
  public final ImageView thumbnailBook;

  @NonNull
  public final ImageView thumbnailEbookCourse;

  @NonNull
  public final ImageView thumbnailMockInterview;

  @NonNull
  public final ImageView thumbnailTestSeries;

  @NonNull
  public final ImageView thumbnailVideoLecture;

  @NonNull
  public final TextView totalEbooks;

  @NonNull
  public final TextView totalLectures;

  @NonNull
  public final TextView tvActualPrice;

  @NonNull
  public final TextView tvActualPriceTitle;

  @NonNull
  public final TextView tvBookTitle;

  @NonNull
  public final TextView tvCouponDiscount;

  @NonNull
  public final TextView tvHaveCouponCode;

  @NonNull
  public final TextView tvOfferDiscount;

  @NonNull
  public final TextView tvPiPriceStrike;

  @NonNull
  public final TextView tvSavingMsg;

  @NonNull
  public final TextView tvSession;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalAmountPayable;

  @NonNull
  public final TextView tvValidityDay;

  @NonNull
  public final TextView videoLectureFinalPrice;

  @NonNull
  public final TextView videoLectureOriginalPrice;

  @NonNull
  public final TextView videoLectureTitle;

  @NonNull
  public final ImageView videoLecturesPreview;

  @NonNull
  public final LinearLayout videosLayoutView;

  public ActivityCartBinding(@NonNull LinearLayout rootView, @NonNull MKLoader MKLoaderApply,
      @NonNull LinearLayout bookLayoutView, @NonNull TextView bookPriceFinal,
      @NonNull TextView bookPriceStrike, @NonNull Button btnApply, @NonNull Button btnCod,
      @NonNull Button btnPayTm, @NonNull Button btnPayU, @NonNull Button btnRazorPay,
      @NonNull TextView couponStatus, @NonNull TextView ebookCourseFinalPrice,
      @NonNull TextView ebookCourseOriginalPrice, @NonNull ImageView ebookCoursePreview,
      @NonNull TextView ebooksCourseTitle, @NonNull LinearLayout ebooksLayoutView,
      @NonNull EditText etPromocode, @NonNull ImageView ivBookPreview,
      @NonNull ImageView ivTestSeriesDetail, @NonNull LinearLayout llActualPrice,
      @NonNull LinearLayout llCod, @NonNull LinearLayout llCouponDiscount,
      @NonNull LinearLayout llForPromoVisibility, @NonNull LinearLayout llGoogleInApp,
      @NonNull LinearLayout llOfferDiscount, @NonNull LinearLayout llOtherPaymentVisibility,
      @NonNull LinearLayout llPayU, @NonNull LinearLayout llPaytm,
      @NonNull LinearLayout llPromoCode, @NonNull LinearLayout llRazorPay,
      @NonNull LinearLayout llTotalAmountPayable, @NonNull LinearLayout llUnlockPackage,
      @NonNull LinearLayout mainContainer, @NonNull LinearLayout packageLayoutView,
      @NonNull LinearLayout piLayoutView, @NonNull TextView piPriceFinal,
      @NonNull TextView priceFinal, @NonNull TextView priceStrike,
      @NonNull ImageView thumbnailBook, @NonNull ImageView thumbnailEbookCourse,
      @NonNull ImageView thumbnailMockInterview, @NonNull ImageView thumbnailTestSeries,
      @NonNull ImageView thumbnailVideoLecture, @NonNull TextView totalEbooks,
      @NonNull TextView totalLectures, @NonNull TextView tvActualPrice,
      @NonNull TextView tvActualPriceTitle, @NonNull TextView tvBookTitle,
      @NonNull TextView tvCouponDiscount, @NonNull TextView tvHaveCouponCode,
      @NonNull TextView tvOfferDiscount, @NonNull TextView tvPiPriceStrike,
      @NonNull TextView tvSavingMsg, @NonNull TextView tvSession, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalAmountPayable, @NonNull TextView tvValidityDay,
      @NonNull TextView videoLectureFinalPrice, @NonNull TextView videoLectureOriginalPrice,
      @NonNull TextView videoLectureTitle, @NonNull ImageView videoLecturesPreview,
      @NonNull LinearLayout videosLayoutView) {
    // Assignments only. The constructor does no lookups, so a binding built here reflects exactly
    // the views passed in.
    this.rootView = rootView;
    this.MKLoaderApply = MKLoaderApply;
    this.bookLayoutView = bookLayoutView;
    this.bookPriceFinal = bookPriceFinal;
    this.bookPriceStrike = bookPriceStrike;
    this.btnApply = btnApply;
    this.btnCod = btnCod;
    this.btnPayTm = btnPayTm;
    this.btnPayU = btnPayU;
    this.btnRazorPay = btnRazorPay;
    this.couponStatus = couponStatus;
    this.ebookCourseFinalPrice = ebookCourseFinalPrice;
    this.ebookCourseOriginalPrice = ebookCourseOriginalPrice;
    this.ebookCoursePreview = ebookCoursePreview;
    this.ebooksCourseTitle = ebooksCourseTitle;
    this.ebooksLayoutView = ebooksLayoutView;
    this.etPromocode = etPromocode;
    this.ivBookPreview = ivBookPreview;
    this.ivTestSeriesDetail = ivTestSeriesDetail;
    this.llActualPrice = llActualPrice;
    this.llCod = llCod;
    this.llCouponDiscount = llCouponDiscount;
    this.llForPromoVisibility = llForPromoVisibility;
    this.llGoogleInApp = llGoogleInApp;
    this.llOfferDiscount = llOfferDiscount;
    this.llOtherPaymentVisibility = llOtherPaymentVisibility;
    this.llPayU = llPayU;
    this.llPaytm = llPaytm;
    this.llPromoCode = llPromoCode;
    this.llRazorPay = llRazorPay;
    this.llTotalAmountPayable = llTotalAmountPayable;
    this.llUnlockPackage = llUnlockPackage;
    this.mainContainer = mainContainer;
    this.packageLayoutView = packageLayoutView;
    this.piLayoutView = piLayoutView;
    this.piPriceFinal = piPriceFinal;
    this.priceFinal = priceFinal;
    this.priceStrike = priceStrike;
    this.thumbnailBook = thumbnailBook;
    this.thumbnailEbookCourse = thumbnailEbookCourse;
    this.thumbnailMockInterview = thumbnailMockInterview;
    this.thumbnailTestSeries = thumbnailTestSeries;
    this.thumbnailVideoLecture = thumbnailVideoLecture;
    this.totalEbooks = totalEbooks;
    this.totalLectures = totalLectures;
    this.tvActualPrice = tvActualPrice;
    this.tvActualPriceTitle = tvActualPriceTitle;
    this.tvBookTitle = tvBookTitle;
    this.tvCouponDiscount = tvCouponDiscount;
    this.tvHaveCouponCode = tvHaveCouponCode;
    this.tvOfferDiscount = tvOfferDiscount;
    this.tvPiPriceStrike = tvPiPriceStrike;
    this.tvSavingMsg = tvSavingMsg;
    this.tvSession = tvSession;
    this.tvTitle = tvTitle;
    this.tvTotalAmountPayable = tvTotalAmountPayable;
    this.tvValidityDay = tvValidityDay;
    this.videoLectureFinalPrice = videoLectureFinalPrice;
    this.videoLectureOriginalPrice = videoLectureOriginalPrice;
    this.videoLectureTitle = videoLectureTitle;
    this.videoLecturesPreview = videoLecturesPreview;
    this.videosLayoutView = videosLayoutView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the layout_*
   * attributes on the layout's root element are ignored. The caller decides where to place
   * getRoot().
   */
  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls parent.addView
   * directly. When it is false, parent may be null and serves only to build layout params for the
   * inflated root.
   */
  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the call returns the layout's own root
    // rather than parent. bind needs that root to cast it to LinearLayout and to search from it.
    View root = inflater.inflate(R.layout.activity_cart, parent, false);
    if (attachToParent) {
      // Adding after inflation places the view in parent just as attaching during inflation would,
      // while root keeps pointing at the inflated view.
      parent.addView(root);
    }
    // When attachToParent is true and a required id is missing, bind throws after the view has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, not only one produced by inflate here.
   * findViewById searches the view itself and all its descendants, and when an id occurs more than
   * once, the first match found is taken. Example: if the layout lacked btn_cod, the lookups would
   * stop there with id holding R.id.btn_cod, and the views after it would never be searched.
   */
  @NonNull
  public static ActivityCartBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Labelled block: every break leaves it with id still set to the id that failed, so the code
    // after the block can name that id. The only normal way out of the block is the return at its
    // end.
    missingId: {
      id = R.id.MKLoader_apply;
      // Each lookup trusts the element type declared in the layout; if an id is reused on a view of
      // another type, assignment throws ClassCastException instead of reaching the missing-id path.
      MKLoader MKLoaderApply = rootView.findViewById(id);
      // A null here means no view with this id exists under rootView, and all remaining lookups
      // are skipped.
      if (MKLoaderApply == null) {
        break missingId;
      }

      id = R.id.book_layout_view;
      LinearLayout bookLayoutView = rootView.findViewById(id);
      if (bookLayoutView == null) {
        break missingId;
      }

      id = R.id.book_price_final;
      TextView bookPriceFinal = rootView.findViewById(id);
      if (bookPriceFinal == null) {
        break missingId;
      }

      id = R.id.book_price_strike;
      TextView bookPriceStrike = rootView.findViewById(id);
      if (bookPriceStrike == null) {
        break missingId;
      }

      id = R.id.btn_apply;
      Button btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_cod;
      Button btnCod = rootView.findViewById(id);
      if (btnCod == null) {
        break missingId;
      }

      id = R.id.btn_payTm;
      Button btnPayTm = rootView.findViewById(id);
      if (btnPayTm == null) {
        break missingId;
      }

      id = R.id.btn_payU;
      Button btnPayU = rootView.findViewById(id);
      if (btnPayU == null) {
        break missingId;
      }

      id = R.id.btn_razorPay;
      Button btnRazorPay = rootView.findViewById(id);
      if (btnRazorPay == null) {
        break missingId;
      }

      id = R.id.coupon_status;
      TextView couponStatus = rootView.findViewById(id);
      if (couponStatus == null) {
        break missingId;
      }

      id = R.id.ebook_course_final_price;
      TextView ebookCourseFinalPrice = rootView.findViewById(id);
      if (ebookCourseFinalPrice == null) {
        break missingId;
      }

      id = R.id.ebook_course_original_price;
      TextView ebookCourseOriginalPrice = rootView.findViewById(id);
      if (ebookCourseOriginalPrice == null) {
        break missingId;
      }

      id = R.id.ebook_course_preview;
      ImageView ebookCoursePreview = rootView.findViewById(id);
      if (ebookCoursePreview == null) {
        break missingId;
      }

      id = R.id.ebooks_course_title;
      TextView ebooksCourseTitle = rootView.findViewById(id);
      if (ebooksCourseTitle == null) {
        break missingId;
      }

      id = R.id.ebooks_layout_view;
      LinearLayout ebooksLayoutView = rootView.findViewById(id);
      if (ebooksLayoutView == null) {
        break missingId;
      }

      id = R.id.et_promocode;
      EditText etPromocode = rootView.findViewById(id);
      if (etPromocode == null) {
        break missingId;
      }

      id = R.id.iv_book_preview;
      ImageView ivBookPreview = rootView.findViewById(id);
      if (ivBookPreview == null) {
        break missingId;
      }

      id = R.id.iv_test_series_detail;
      ImageView ivTestSeriesDetail = rootView.findViewById(id);
      if (ivTestSeriesDetail == null) {
        break missingId;
      }

      id = R.id.ll_actual_price;
      LinearLayout llActualPrice = rootView.findViewById(id);
      if (llActualPrice == null) {
        break missingId;
      }

      id = R.id.ll_cod;
      LinearLayout llCod = rootView.findViewById(id);
      if (llCod == null) {
        break missingId;
      }

      id = R.id.ll_coupon_discount;
      LinearLayout llCouponDiscount = rootView.findViewById(id);
      if (llCouponDiscount == null) {
        break missingId;
      }

      // Containers whose names suggest visibility toggling are still required. findViewById also
      // returns views that are gone or invisible, so a view's visibility never leads to the
      // missing-id path.
      id = R.id.ll_for_promo_visibility;
      LinearLayout llForPromoVisibility = rootView.findViewById(id);
      if (llForPromoVisibility == null) {
        break missingId;
      }

      id = R.id.ll_google_in_app;
      LinearLayout llGoogleInApp = rootView.findViewById(id);
      if (llGoogleInApp == null) {
        break missingId;
      }

      id = R.id.ll_offer_discount;
      LinearLayout llOfferDiscount = rootView.findViewById(id);
      if (llOfferDiscount == null) {
        break missingId;
      }

      id = R.id.ll_other_payment_visibility;
      LinearLayout llOtherPaymentVisibility = rootView.findViewById(id);
      if (llOtherPaymentVisibility == null) {
        break missingId;
      }

      id = R.id.ll_payU;
      LinearLayout llPayU = rootView.findViewById(id);
      if (llPayU == null) {
        break missingId;
      }

      id = R.id.ll_paytm;
      LinearLayout llPaytm = rootView.findViewById(id);
      if (llPaytm == null) {
        break missingId;
      }

      id = R.id.ll_promo_code;
      LinearLayout llPromoCode = rootView.findViewById(id);
      if (llPromoCode == null) {
        break missingId;
      }

      id = R.id.ll_razor_pay;
      LinearLayout llRazorPay = rootView.findViewById(id);
      if (llRazorPay == null) {
        break missingId;
      }

      id = R.id.ll_total_amount_payable;
      LinearLayout llTotalAmountPayable = rootView.findViewById(id);
      if (llTotalAmountPayable == null) {
        break missingId;
      }

      id = R.id.ll_unlock_package;
      LinearLayout llUnlockPackage = rootView.findViewById(id);
      if (llUnlockPackage == null) {
        break missingId;
      }

      // main_container is required like any other id. Its absence throws even though rootView
      // itself was supplied.
      id = R.id.main_container;
      LinearLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.package_layout_view;
      LinearLayout packageLayoutView = rootView.findViewById(id);
      if (packageLayoutView == null) {
        break missingId;
      }

      id = R.id.pi_layout_view;
      LinearLayout piLayoutView = rootView.findViewById(id);
      if (piLayoutView == null) {
        break missingId;
      }

      id = R.id.pi_price_final;
      TextView piPriceFinal = rootView.findViewById(id);
      if (piPriceFinal == null) {
        break missingId;
      }

      id = R.id.price_final;
      TextView priceFinal = rootView.findViewById(id);
      if (priceFinal == null) {
        break missingId;
      }

      id = R.id.price_strike;
      TextView priceStrike = rootView.findViewById(id);
      if (priceStrike == null) {
        break missingId;
      }

      id = R.id.thumbnail_book;
      ImageView thumbnailBook = rootView.findViewById(id);
      if (thumbnailBook == null) {
        break missingId;
      }

      id = R.id.thumbnail_ebook_course;
      ImageView thumbnailEbookCourse = rootView.findViewById(id);
      if (thumbnailEbookCourse == null) {
        break missingId;
      }

      id = R.id.thumbnail_mock_interview;
      ImageView thumbnailMockInterview = rootView.findViewById(id);
      if (thumbnailMockInterview == null) {
        break missingId;
      }

      id = R.id.thumbnail_test_series;
      ImageView thumbnailTestSeries = rootView.findViewById(id);
      if (thumbnailTestSeries == null) {
        break missingId;
      }

      id = R.id.thumbnail_video_lecture;
      ImageView thumbnailVideoLecture = rootView.findViewById(id);
      if (thumbnailVideoLecture == null) {
        break missingId;
      }

      id = R.id.total_ebooks;
      TextView totalEbooks = rootView.findViewById(id);
      if (totalEbooks == null) {
        break missingId;
      }

      id = R.id.total_lectures;
      TextView totalLectures = rootView.findViewById(id);
      if (totalLectures == null) {
        break missingId;
      }

      id = R.id.tv_actual_price;
      TextView tvActualPrice = rootView.findViewById(id);
      if (tvActualPrice == null) {
        break missingId;
      }

      id = R.id.tv_actual_price_title;
      TextView tvActualPriceTitle = rootView.findViewById(id);
      if (tvActualPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_book_title;
      TextView tvBookTitle = rootView.findViewById(id);
      if (tvBookTitle == null) {
        break missingId;
      }

      id = R.id.tv_coupon_discount;
      TextView tvCouponDiscount = rootView.findViewById(id);
      if (tvCouponDiscount == null) {
        break missingId;
      }

      id = R.id.tv_have_coupon_code;
      TextView tvHaveCouponCode = rootView.findViewById(id);
      if (tvHaveCouponCode == null) {
        break missingId;
      }

      id = R.id.tv_offer_discount;
      TextView tvOfferDiscount = rootView.findViewById(id);
      if (tvOfferDiscount == null) {
        break missingId;
      }

      id = R.id.tv_pi_price_strike;
      TextView tvPiPriceStrike = rootView.findViewById(id);
      if (tvPiPriceStrike == null) {
        break missingId;
      }

      id = R.id.tv_saving_msg;
      TextView tvSavingMsg = rootView.findViewById(id);
      if (tvSavingMsg == null) {
        break missingId;
      }

      id = R.id.tv_session;
      TextView tvSession = rootView.findViewById(id);
      if (tvSession == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_amount_payable;
      TextView tvTotalAmountPayable = rootView.findViewById(id);
      if (tvTotalAmountPayable == null) {
        break missingId;
      }

      id = R.id.tv_validity_day;
      TextView tvValidityDay = rootView.findViewById(id);
      if (tvValidityDay == null) {
        break missingId;
      }

      id = R.id.video_lecture_final_price;
      TextView videoLectureFinalPrice = rootView.findViewById(id);
      if (videoLectureFinalPrice == null) {
        break missingId;
      }

      id = R.id.video_lecture_original_price;
      TextView videoLectureOriginalPrice = rootView.findViewById(id);
      if (videoLectureOriginalPrice == null) {
        break missingId;
      }

      id = R.id.video_lecture_title;
      TextView videoLectureTitle = rootView.findViewById(id);
      if (videoLectureTitle == null) {
        break missingId;
      }

      id = R.id.video_lectures_preview;
      ImageView videoLecturesPreview = rootView.findViewById(id);
      if (videoLecturesPreview == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, every view handed to the constructor is non-null.
      id = R.id.videos_layout_view;
      LinearLayout videosLayoutView = rootView.findViewById(id);
      if (videosLayoutView == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. A root that holds every id but is not a
      // LinearLayout therefore fails here with ClassCastException, not with the missing-view
      // message.
      return new ActivityCartBinding((LinearLayout) rootView, MKLoaderApply, bookLayoutView,
          bookPriceFinal, bookPriceStrike, btnApply, btnCod, btnPayTm, btnPayU, btnRazorPay,
          couponStatus, ebookCourseFinalPrice, ebookCourseOriginalPrice, ebookCoursePreview,
          ebooksCourseTitle, ebooksLayoutView, etPromocode, ivBookPreview, ivTestSeriesDetail,
          llActualPrice, llCod, llCouponDiscount, llForPromoVisibility, llGoogleInApp,
          llOfferDiscount, llOtherPaymentVisibility, llPayU, llPaytm, llPromoCode, llRazorPay,
          llTotalAmountPayable, llUnlockPackage, mainContainer, packageLayoutView, piLayoutView,
          piPriceFinal, priceFinal, priceStrike, thumbnailBook, thumbnailEbookCourse,
          thumbnailMockInterview, thumbnailTestSeries, thumbnailVideoLecture, totalEbooks,
          totalLectures, tvActualPrice, tvActualPriceTitle, tvBookTitle, tvCouponDiscount,
          tvHaveCouponCode, tvOfferDiscount, tvPiPriceStrike, tvSavingMsg, tvSession, tvTitle,
          tvTotalAmountPayable, tvValidityDay, videoLectureFinalPrice, videoLectureOriginalPrice,
          videoLectureTitle, videoLecturesPreview, videosLayoutView);
    }
    // getResourceName turns the numeric id back into its full resource name, for example a string
    // ending in :id/btn_cod, so the message points at the layout entry rather than at a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing aborts bind, so no partly filled binding is ever returned: callers get either a
    // binding with every field set or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Satisfies ViewBinding with the concrete LinearLayout type, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root without any lookup, so repeated calls give the same object that bind
    // received.
    return rootView;
  }
}
