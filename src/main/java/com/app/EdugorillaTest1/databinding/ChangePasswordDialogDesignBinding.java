/*
 * Wraps the views of the change_password_dialog_design layout in one object of final fields, so
 * callers reach the dialog's password fields, save button, labels, loader and animation without
 * repeated lookups. Either inflate overload builds the layout and hands its root to bind, or bind
 * is called on a view that was inflated elsewhere. bind looks up every required child by id and
 * fails on the first one that is missing, so a binding never holds a null field.
 */
package com.app.EdugorillaTest1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.app.EdugorillaTest1.R;
import com.google.android.material.textfield.TextInputLayout;
import com.tuyenmonkey.mkloader.MKLoader;

public final class ChangePasswordDialogDesignBinding implements ViewBinding {
  /**
   * The same object bind received, cast to CardView, which getRoot also returns.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final MKLoader MKLoader;

  @NonNull
  public final EditText etNewConfirmPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etOldPassword;

  /**
   * Declared as a TextView rather than an EditText, so this field exposes only TextView methods.
   */
  @NonNull
  public final TextView etOldPasswordEt;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final Button savePassword;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextInputLayout textInputLayout2;

  public ChangePasswordDialogDesignBinding(@NonNull CardView rootView,
      @NonNull MKLoader MKLoader, @NonNull EditText etNewConfirmPassword,
      @NonNull EditText etNewPassword, @NonNull EditText etOldPassword,
      @NonNull TextView etOldPasswordEt, @NonNull LottieAnimationView lottie,
      @NonNull Button savePassword, @NonNull TextView tag,
      @NonNull TextInputLayout textInputLayout2) {
    this.rootView = rootView;
    this.MKLoader = MKLoader;
    this.etNewConfirmPassword = etNewConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.etOldPasswordEt = etOldPasswordEt;
    this.lottie = lottie;
    this.savePassword = savePassword;
    this.tag = tag;
    this.textInputLayout2 = textInputLayout2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordDialogDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordDialogDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so a non-null parent still supplies layout params while
    // the view is not added yet; the add happens just below only when asked.
    View root = inflater.inflate(R.layout.change_password_dialog_design, parent, false);
    // A null parent with attachToParent true fails at addView, so a parent must be given whenever
    // attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordDialogDesignBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this labeled block on the first null, skipping the constructor and
    // leaving id set to the view that was not found.
    missingId: {
      // Setting id before each lookup is what makes the error name the failing view; with several
      // missing, the first in this order is reported.
      id = R.id.MKLoader;
      MKLoader MKLoader = rootView.findViewById(id);
      if (MKLoader == null) {
        break missingId;
      }

      id = R.id.et_new_confirm_password;
      EditText etNewConfirmPassword = rootView.findViewById(id);
      if (etNewConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      EditText etNewPassword = rootView.findViewById(id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      EditText etOldPassword = rootView.findViewById(id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.et_old_password_et;
      TextView etOldPasswordEt = rootView.findViewById(id);
      if (etOldPasswordEt == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = rootView.findViewById(id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.save_password;
      Button savePassword = rootView.findViewById(id);
      if (savePassword == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.textInputLayout2;
      TextInputLayout textInputLayout2 = rootView.findViewById(id);
      if (textInputLayout2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CardView; the null checks above
      // cannot catch that.
      return new ChangePasswordDialogDesignBinding((CardView) rootView, MKLoader,
          etNewConfirmPassword, etNewPassword, etOldPassword, etOldPasswordEt, lottie, savePassword,
          tag, textInputLayout2);
    }
    // getResourceName turns the int id into "package:type/entry", e.g. a missing et_new_password
    // gives "Missing required view with ID: <package>:id/et_new_password".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
