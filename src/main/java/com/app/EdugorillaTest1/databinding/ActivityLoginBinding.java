/*
 * Wraps the login screen, whose root is a NestedScrollView: inflate builds the activity_login
 * tree, and bind walks twenty-five required ids in a fixed order. It either returns an object
 * holding every view, or throws naming the first id it could not find. Those views include the
 * email and password fields, the social and sso rows, the WebView held as sso and the logo images.
 * All fields are final and set only through the constructor, so callers read views from here after
 * one inflate or bind call. getRoot supplies the scroll view to place on screen.
 */
package com.app.EdugorillaTest1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.app.EdugorillaTest1.R;
import com.google.android.material.textfield.TextInputLayout;
import com.tuyenmonkey.mkloader.MKLoader;

/**
 * Holds references only: it sets no listeners, text or visibility, so all behaviour of these views
 * comes from whoever holds the binding.
 */
public final class ActivityLoginBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * The field shares its type's name. In expressions inside this class MKLoader means this view,
   * while type positions still resolve to the library class.
   */
  @NonNull
  public final MKLoader MKLoader;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView btnSsoLogin;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final RelativeLayout headerLayoutLogin;

  @NonNull
  public final LinearLayout llContentSocialLogin;

  @NonNull
  public final LinearLayout llSignup;

  @NonNull
  public final LinearLayout llSsoLogin;

  @NonNull
  public final ImageButton loginFacebook;

  @NonNull
  public final ImageButton loginGoogle;

  @NonNull
  public final ImageView logoMainLogin;

  @NonNull
  public final RelativeLayout mainAppBackgroundLayoutLogin;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlSsoLogin;

  @NonNull
  public final LinearLayout rootContainerLogin;

  @NonNull
  public final RelativeLayout rootContainerLogin1;

  @NonNull
  public final RelativeLayout singleAppBackgroundLayoutLogin;

  @NonNull
  public final LinearLayout socialLogin;

  /**
   * Found like any other child. Binding it neither loads a page nor changes its settings, so any
   * configuration is up to the code that holds the binding.
   */
  @NonNull
  public final WebView sso;

  @NonNull
  public final TextView ssoLoginWith;

  /**
   * textInputLayout and textInputLayout2 are stored as references separate from the two EditText
   * fields. The binding does not check how these views are nested.
   */
  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputLayout textInputLayout2;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final ImageView whiteLabelLogoLogin;

  /**
   * Stores its twenty-six arguments into the matching fields with no checks. Only bind verifies
   * that each view exists, so direct construction must pass non-null views to honour the NonNull
   * marks.
   */
  public ActivityLoginBinding(@NonNull NestedScrollView rootView, @NonNull MKLoader MKLoader,
      @NonNull Button btnLogin, @NonNull TextView btnSsoLogin, @NonNull EditText editTextEmail,
      @NonNull EditText editTextPassword, @NonNull RelativeLayout headerLayoutLogin,
      @NonNull LinearLayout llContentSocialLogin, @NonNull LinearLayout llSignup,
      @NonNull LinearLayout llSsoLogin, @NonNull ImageButton loginFacebook,
      @NonNull ImageButton loginGoogle, @NonNull ImageView logoMainLogin,
      @NonNull RelativeLayout mainAppBackgroundLayoutLogin, @NonNull RelativeLayout rlHead,
      @NonNull RelativeLayout rlSsoLogin, @NonNull LinearLayout rootContainerLogin,
      @NonNull RelativeLayout rootContainerLogin1,
      @NonNull RelativeLayout singleAppBackgroundLayoutLogin, @NonNull LinearLayout socialLogin,
      @NonNull WebView sso, @NonNull TextView ssoLoginWith,
      @NonNull TextInputLayout textInputLayout, @NonNull TextInputLayout textInputLayout2,
      @NonNull TextView tvForgetPassword, @NonNull ImageView whiteLabelLogoLogin) {
    this.rootView = rootView;
    this.MKLoader = MKLoader;
    this.btnLogin = btnLogin;
    this.btnSsoLogin = btnSsoLogin;
    this.editTextEmail = editTextEmail;
    this.editTextPassword = editTextPassword;
    this.headerLayoutLogin = headerLayoutLogin;
    this.llContentSocialLogin = llContentSocialLogin;
    this.llSignup = llSignup;
    this.llSsoLogin = llSsoLogin;
    this.loginFacebook = loginFacebook;
    this.loginGoogle = loginGoogle;
    this.logoMainLogin = logoMainLogin;
    this.mainAppBackgroundLayoutLogin = mainAppBackgroundLayoutLogin;
    this.rlHead = rlHead;
    this.rlSsoLogin = rlSsoLogin;
    this.rootContainerLogin = rootContainerLogin;
    this.rootContainerLogin1 = rootContainerLogin1;
    this.singleAppBackgroundLayoutLogin = singleAppBackgroundLayoutLogin;
    this.socialLogin = socialLogin;
    this.sso = sso;
    this.ssoLoginWith = ssoLoginWith;
    this.textInputLayout = textInputLayout;
    this.textInputLayout2 = textInputLayout2;
    this.tvForgetPassword = tvForgetPassword;
    this.whiteLabelLogoLogin = whiteLabelLogoLogin;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent. The root's layout_ attributes from the XML are then not turned
    // into layout params, and the container it is later added to decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. Attachment happens in the next
    // step, once, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // The block runs the twenty-five lookups top to bottom and leaves at the first null. If sso
    // and tv_forget_password are both absent, the message names sso, and nothing after it is
    // searched.
    missingId: {
      id = R.id.MKLoader;
      // findViewById searches the root and every descendant, and the result is cast to the local's
      // type. A view with this id but of another class throws ClassCastException rather than being
      // reported as missing.
      MKLoader MKLoader = rootView.findViewById(id);
      if (MKLoader == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_sso_login;
      TextView btnSsoLogin = rootView.findViewById(id);
      if (btnSsoLogin == null) {
        break missingId;
      }

      id = R.id.editText_email;
      EditText editTextEmail = rootView.findViewById(id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editText_password;
      EditText editTextPassword = rootView.findViewById(id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.header_layout_login;
      RelativeLayout headerLayoutLogin = rootView.findViewById(id);
      if (headerLayoutLogin == null) {
        break missingId;
      }

      id = R.id.ll_content_social_login;
      LinearLayout llContentSocialLogin = rootView.findViewById(id);
      if (llContentSocialLogin == null) {
        break missingId;
      }

      id = R.id.ll_signup;
      LinearLayout llSignup = rootView.findViewById(id);
      if (llSignup == null) {
        break missingId;
      }

      id = R.id.ll_sso_login;
      LinearLayout llSsoLogin = rootView.findViewById(id);
      if (llSsoLogin == null) {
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

      id = R.id.main_app_background_layout_login;
      RelativeLayout mainAppBackgroundLayoutLogin = rootView.findViewById(id);
      if (mainAppBackgroundLayoutLogin == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rl_sso_login;
      RelativeLayout rlSsoLogin = rootView.findViewById(id);
      if (rlSsoLogin == null) {
        break missingId;
      }

      // root_container_login and root_container_login1 are distinct ids with different expected
      // types, LinearLayout and RelativeLayout. If the layout swaps them, binding fails with
      // ClassCastException rather than a missing-view error.
      id = R.id.root_container_login;
      LinearLayout rootContainerLogin = rootView.findViewById(id);
      if (rootContainerLogin == null) {
        break missingId;
      }

      id = R.id.root_container_login1;
      RelativeLayout rootContainerLogin1 = rootView.findViewById(id);
      if (rootContainerLogin1 == null) {
        break missingId;
      }

      id = R.id.single_app_background_layout_login;
      RelativeLayout singleAppBackgroundLayoutLogin = rootView.findViewById(id);
      if (singleAppBackgroundLayoutLogin == null) {
        break missingId;
      }

      id = R.id.social_login;
      LinearLayout socialLogin = rootView.findViewById(id);
      if (socialLogin == null) {
        break missingId;
      }

      id = R.id.sso;
      WebView sso = rootView.findViewById(id);
      if (sso == null) {
        break missingId;
      }

      id = R.id.sso_login_with;
      TextView ssoLoginWith = rootView.findViewById(id);
      if (ssoLoginWith == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = rootView.findViewById(id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayout2;
      TextInputLayout textInputLayout2 = rootView.findViewById(id);
      if (textInputLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = rootView.findViewById(id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.white_label_logo_login;
      ImageView whiteLabelLogoLogin = rootView.findViewById(id);
      if (whiteLabelLogoLogin == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root is cast, not found by id, so a layout
      // whose top view is not a NestedScrollView fails here with ClassCastException.
      return new ActivityLoginBinding((NestedScrollView) rootView, MKLoader, btnLogin, btnSsoLogin,
          editTextEmail, editTextPassword, headerLayoutLogin, llContentSocialLogin, llSignup,
          llSsoLogin, loginFacebook, loginGoogle, logoMainLogin, mainAppBackgroundLayoutLogin,
          rlHead, rlSsoLogin, rootContainerLogin, rootContainerLogin1, singleAppBackgroundLayoutLogin,
          socialLogin, sso, ssoLoginWith, textInputLayout, textInputLayout2, tvForgetPassword,
          whiteLabelLogoLogin);
    }
    // The name comes from the last id assigned before the break, so it always matches the lookup
    // that returned null. For example, it ends in id/white_label_logo_login when only that logo is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
