/*
 * Holds typed references to the views of the activity_sign_up layout, so callers reach each
 * sign-up field, spinner, button and container without looking them up again. A binding is made
 * either by inflate, which inflates that layout and hands its root to bind, or by calling bind on
 * a view that already holds the layout. bind resolves each child view by id from the root and
 * passes them, with the root cast to ScrollView, to the constructor, which only stores them.
 * getRoot then returns that same root.
 */
package com.app.EdugorillaTest1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.EdugorillaTest1.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tuyenmonkey.mkloader.MKLoader;

/**
 * Every field is final and is assigned only in the constructor, so a binding stays tied to one
 * view tree; inflating again gives a new binding over new views.
 */
public final class ActivitySignUpBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed as ScrollView because bind casts the view it receives to
   * that class; getRoot returns exactly this reference.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * The field has the same name as its type. In Java a variable name wins over a type name where
   * both could fit, so inside this class MKLoader.something refers to this field (or to the local
   * in bind), not to the class.
   */
  @NonNull
  public final MKLoader MKLoader;

  @NonNull
  public final Button btnPassword;

  @NonNull
  public final CheckBox checkboxUserAgreement;

  @NonNull
  public final Spinner classNameSpinner;

  @NonNull
  public final LinearLayout datePickerLayout;

  @NonNull
  public final TextInputEditText etCoachingNameSignup;

  @NonNull
  public final TextInputEditText etConfirmPassword;

  /**
   * Declared as a plain TextView, unlike the other et fields, which are TextInputEditText, so only
   * TextView methods are available on it.
   */
  @NonNull
  public final TextView etDobSignup;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etFatherNameSignup;

  @NonNull
  public final TextInputEditText etFullName;

  @NonNull
  public final TextInputEditText etIncomeNo;

  @NonNull
  public final TextInputEditText etInstituteName;

  @NonNull
  public final TextInputEditText etMobile;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etReferralCode;

  @NonNull
  public final RelativeLayout headerLayoutLogin;

  @NonNull
  public final LinearLayout linkToLogin;

  @NonNull
  public final LinearLayout llContentSocialLogin;

  @NonNull
  public final ImageButton loginFacebook;

  @NonNull
  public final ImageButton loginGoogle;

  @NonNull
  public final ImageView logoMainLogin;

  @NonNull
  public final RelativeLayout mainAppBackgroundLayoutSignup;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rootContainerSignup;

  @NonNull
  public final LinearLayout selectClassSpinnerLinearLayout;

  @NonNull
  public final TextInputLayout signUpExtraFieldIncomeNo;

  @NonNull
  public final TextInputLayout signUpExtraFieldReferralCode;

  @NonNull
  public final LinearLayout signupExtraFields;

  @NonNull
  public final TextInputLayout signupExtraFieldsInstituteName;

  @NonNull
  public final LinearLayout signupExtraFieldsSchoolCollegeName;

  @NonNull
  public final LinearLayout signupExtraFieldsState;

  @NonNull
  public final RelativeLayout singleAppBackgroundLayoutSignup;

  @NonNull
  public final LinearLayout socialLogin;

  @NonNull
  public final Spinner spinnerSchoolCollegeName;

  @NonNull
  public final Spinner spinnerState;

  @NonNull
  public final LinearLayout termsAndConditionsContainer;

  @NonNull
  public final TextInputLayout tlConfirmPassword;

  @NonNull
  public final TextView tvTermsAndPrivacy;

  @NonNull
  public final ImageView whiteLabelLogoSignup;

  public ActivitySignUpBinding(@NonNull ScrollView rootView, @NonNull MKLoader MKLoader,
      @NonNull Button btnPassword, @NonNull CheckBox checkboxUserAgreement,
      @NonNull Spinner classNameSpinner, @NonNull LinearLayout datePickerLayout,
      @NonNull TextInputEditText etCoachingNameSignup, @NonNull TextInputEditText etConfirmPassword,
      @NonNull TextView etDobSignup, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etFatherNameSignup, @NonNull TextInputEditText etFullName,
      @NonNull TextInputEditText etIncomeNo, @NonNull TextInputEditText etInstituteName,
      @NonNull TextInputEditText etMobile, @NonNull TextInputEditText etPassword,
      @NonNull TextInputEditText etReferralCode, @NonNull RelativeLayout headerLayoutLogin,
      @NonNull LinearLayout linkToLogin, @NonNull LinearLayout llContentSocialLogin,
      @NonNull ImageButton loginFacebook, @NonNull ImageButton loginGoogle,
      @NonNull ImageView logoMainLogin, @NonNull RelativeLayout mainAppBackgroundLayoutSignup,
      @NonNull RelativeLayout rlHead, @NonNull RelativeLayout rootContainerSignup,
      @NonNull LinearLayout selectClassSpinnerLinearLayout,
      @NonNull TextInputLayout signUpExtraFieldIncomeNo,
      @NonNull TextInputLayout signUpExtraFieldReferralCode,
      @NonNull LinearLayout signupExtraFields,
      @NonNull TextInputLayout signupExtraFieldsInstituteName,
      @NonNull LinearLayout signupExtraFieldsSchoolCollegeName,
      @NonNull LinearLayout signupExtraFieldsState,
      @NonNull RelativeLayout singleAppBackgroundLayoutSignup, @NonNull LinearLayout socialLogin,
      @NonNull Spinner spinnerSchoolCollegeName, @NonNull Spinner spinnerState,
      @NonNull LinearLayout termsAndConditionsContainer,
      @NonNull TextInputLayout tlConfirmPassword, @NonNull TextView tvTermsAndPrivacy,
      @NonNull ImageView whiteLabelLogoSignup) {
    this.rootView = rootView;
    this.MKLoader = MKLoader;
    this.btnPassword = btnPassword;
    this.checkboxUserAgreement = checkboxUserAgreement;
    this.classNameSpinner = classNameSpinner;
    this.datePickerLayout = datePickerLayout;
    this.etCoachingNameSignup = etCoachingNameSignup;
    this.etConfirmPassword = etConfirmPassword;
    this.etDobSignup = etDobSignup;
    this.etEmail = etEmail;
    this.etFatherNameSignup = etFatherNameSignup;
    this.etFullName = etFullName;
    this.etIncomeNo = etIncomeNo;
    this.etInstituteName = etInstituteName;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.etReferralCode = etReferralCode;
    this.headerLayoutLogin = headerLayoutLogin;
    this.linkToLogin = linkToLogin;
    this.llContentSocialLogin = llContentSocialLogin;
    this.loginFacebook = loginFacebook;
    this.loginGoogle = loginGoogle;
    this.logoMainLogin = logoMainLogin;
    this.mainAppBackgroundLayoutSignup = mainAppBackgroundLayoutSignup;
    this.rlHead = rlHead;
    this.rootContainerSignup = rootContainerSignup;
    this.selectClassSpinnerLinearLayout = selectClassSpinnerLinearLayout;
    this.signUpExtraFieldIncomeNo = signUpExtraFieldIncomeNo;
    this.signUpExtraFieldReferralCode = signUpExtraFieldReferralCode;
    this.signupExtraFields = signupExtraFields;
    this.signupExtraFieldsInstituteName = signupExtraFieldsInstituteName;
    this.signupExtraFieldsSchoolCollegeName = signupExtraFieldsSchoolCollegeName;
    this.signupExtraFieldsState = signupExtraFieldsState;
    this.singleAppBackgroundLayoutSignup = singleAppBackgroundLayoutSignup;
    this.socialLogin = socialLogin;
    this.spinnerSchoolCollegeName = spinnerSchoolCollegeName;
    this.spinnerState = spinnerState;
    this.termsAndConditionsContainer = termsAndConditionsContainer;
    this.tlConfirmPassword = tlConfirmPassword;
    this.tvTermsAndPrivacy = tvTermsAndPrivacy;
    this.whiteLabelLogoSignup = whiteLabelLogoSignup;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to read the top element's layout_ attributes
    // against, so they are dropped, and nothing is attached; the caller places getRoot() in a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attaching stays
    // false here, because inflate with attach set to true returns parent rather than the new root,
    // and bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it. Adding happens
    // before bind, so if bind throws, the inflated root is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id ends the lookup and is reported below.
    int id;
    // The labeled block works as a shared exit: each failed check breaks to the error path after
    // the block, and only the return at its end leaves the method normally. id is declared outside
    // the block so that after a break it still holds the id that failed.
    missingId: {
      id = R.id.MKLoader;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // id. Assigning the result to a typed local also casts it, so a view of another class under
      // this id throws ClassCastException instead of giving null.
      MKLoader MKLoader = rootView.findViewById(id);
      if (MKLoader == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first null. Example: if MKLoader is found
      // but btn_password is not, id is set to R.id.btn_password here, the check breaks out and the
      // message names btn_password; a later missing id such as spinner_state is reported only
      // after this one is present.
      id = R.id.btn_password;
      Button btnPassword = rootView.findViewById(id);
      if (btnPassword == null) {
        break missingId;
      }

      id = R.id.checkbox_user_agreement;
      CheckBox checkboxUserAgreement = rootView.findViewById(id);
      if (checkboxUserAgreement == null) {
        break missingId;
      }

      id = R.id.class_name_spinner;
      Spinner classNameSpinner = rootView.findViewById(id);
      if (classNameSpinner == null) {
        break missingId;
      }

      id = R.id.date_picker_layout;
      LinearLayout datePickerLayout = rootView.findViewById(id);
      if (datePickerLayout == null) {
        break missingId;
      }

      id = R.id.et_coaching_name_signup;
      TextInputEditText etCoachingNameSignup = rootView.findViewById(id);
      if (etCoachingNameSignup == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      TextInputEditText etConfirmPassword = rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_dob_signup;
      TextView etDobSignup = rootView.findViewById(id);
      if (etDobSignup == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_father_name_signup;
      TextInputEditText etFatherNameSignup = rootView.findViewById(id);
      if (etFatherNameSignup == null) {
        break missingId;
      }

      id = R.id.et_full_name;
      TextInputEditText etFullName = rootView.findViewById(id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.et_income_no;
      TextInputEditText etIncomeNo = rootView.findViewById(id);
      if (etIncomeNo == null) {
        break missingId;
      }

      id = R.id.et_institute_name;
      TextInputEditText etInstituteName = rootView.findViewById(id);
      if (etInstituteName == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      TextInputEditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_referral_code;
      TextInputEditText etReferralCode = rootView.findViewById(id);
      if (etReferralCode == null) {
        break missingId;
      }

      id = R.id.header_layout_login;
      RelativeLayout headerLayoutLogin = rootView.findViewById(id);
      if (headerLayoutLogin == null) {
        break missingId;
      }

      id = R.id.link_to_login;
      LinearLayout linkToLogin = rootView.findViewById(id);
      if (linkToLogin == null) {
        break missingId;
      }

      id = R.id.ll_content_social_login;
      LinearLayout llContentSocialLogin = rootView.findViewById(id);
      if (llContentSocialLogin == null) {
        break missingId;
      }

      id = R.id.login_facebook;
      ImageButton loginFacebook = rootView.findViewById(id);
      if (loginFacebook == null) {
        break missingId;
      }

      id = R.id.login_google;
      ImageButton loginGoogle = rootView.findViewById(id);
      if (loginGoogle == null) {
        break missingId;
      }

      id = R.id.logo_main_login;
      ImageView logoMainLogin = rootView.findViewById(id);
      if (logoMainLogin == null) {
        break missingId;
      }

      id = R.id.main_app_background_layout_signup;
      RelativeLayout mainAppBackgroundLayoutSignup = rootView.findViewById(id);
      if (mainAppBackgroundLayoutSignup == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.root_container_signup;
      RelativeLayout rootContainerSignup = rootView.findViewById(id);
      if (rootContainerSignup == null) {
        break missingId;
      }

      id = R.id.select_class_spinner_linear_layout;
      LinearLayout selectClassSpinnerLinearLayout = rootView.findViewById(id);
      if (selectClassSpinnerLinearLayout == null) {
        break missingId;
      }

      // The TextInputLayout wrappers are looked up under their own ids, separate from the edit
      // texts found earlier, so a layout without this id fails bind even if et_income_no is
      // present.
      id = R.id.sign_up_extra_field_income_no;
      TextInputLayout signUpExtraFieldIncomeNo = rootView.findViewById(id);
      if (signUpExtraFieldIncomeNo == null) {
        break missingId;
      }

      id = R.id.sign_up_extra_field_referral_code;
      TextInputLayout signUpExtraFieldReferralCode = rootView.findViewById(id);
      if (signUpExtraFieldReferralCode == null) {
        break missingId;
      }

      id = R.id.signup_extra_fields;
      LinearLayout signupExtraFields = rootView.findViewById(id);
      if (signupExtraFields == null) {
        break missingId;
      }

      id = R.id.signup_extra_fields_institute_name;
      TextInputLayout signupExtraFieldsInstituteName = rootView.findViewById(id);
      if (signupExtraFieldsInstituteName == null) {
        break missingId;
      }

      id = R.id.signup_extra_fields_school_college_name;
      LinearLayout signupExtraFieldsSchoolCollegeName = rootView.findViewById(id);
      if (signupExtraFieldsSchoolCollegeName == null) {
        break missingId;
      }

      id = R.id.signup_extra_fields_state;
      LinearLayout signupExtraFieldsState = rootView.findViewById(id);
      if (signupExtraFieldsState == null) {
        break missingId;
      }

      id = R.id.single_app_background_layout_signup;
      RelativeLayout singleAppBackgroundLayoutSignup = rootView.findViewById(id);
      if (singleAppBackgroundLayoutSignup == null) {
        break missingId;
      }

      id = R.id.social_login;
      LinearLayout socialLogin = rootView.findViewById(id);
      if (socialLogin == null) {
        break missingId;
      }

      id = R.id.spinner_school_college_name;
      Spinner spinnerSchoolCollegeName = rootView.findViewById(id);
      if (spinnerSchoolCollegeName == null) {
        break missingId;
      }

      id = R.id.spinner_state;
      Spinner spinnerState = rootView.findViewById(id);
      if (spinnerState == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_container;
      LinearLayout termsAndConditionsContainer = rootView.findViewById(id);
      if (termsAndConditionsContainer == null) {
        break missingId;
      }

      id = R.id.tl_confirm_password;
      TextInputLayout tlConfirmPassword = rootView.findViewById(id);
      if (tlConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tv_terms_and_privacy;
      TextView tvTermsAndPrivacy = rootView.findViewById(id);
      if (tvTermsAndPrivacy == null) {
        break missingId;
      }

      id = R.id.white_label_logo_signup;
      ImageView whiteLabelLogoSignup = rootView.findViewById(id);
      if (whiteLabelLogoSignup == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Arguments must follow the constructor's
      // parameter order exactly: many share a type (TextInputEditText, LinearLayout,
      // RelativeLayout), so a swap would compile and put views into the wrong fields.
      return new ActivitySignUpBinding((ScrollView) rootView, MKLoader, btnPassword,
          checkboxUserAgreement, classNameSpinner, datePickerLayout, etCoachingNameSignup,
          etConfirmPassword, etDobSignup, etEmail, etFatherNameSignup, etFullName, etIncomeNo,
          etInstituteName, etMobile, etPassword, etReferralCode, headerLayoutLogin, linkToLogin,
          llContentSocialLogin, loginFacebook, loginGoogle, logoMainLogin,
          mainAppBackgroundLayoutSignup, rlHead, rootContainerSignup, selectClassSpinnerLinearLayout,
          signUpExtraFieldIncomeNo, signUpExtraFieldReferralCode, signupExtraFields,
          signupExtraFieldsInstituteName, signupExtraFieldsSchoolCollegeName,
          signupExtraFieldsState, singleAppBackgroundLayoutSignup, socialLogin,
          spinnerSchoolCollegeName, spinnerState, termsAndConditionsContainer, tlConfirmPassword,
          tvTermsAndPrivacy, whiteLabelLogoSignup);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name,
    // of the form package:id/entry, for example ending in id/btn_password.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a missing view; the exception names
    // only the first id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
