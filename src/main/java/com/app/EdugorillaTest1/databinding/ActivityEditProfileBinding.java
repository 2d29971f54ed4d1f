/*
 * Wraps the edit-profile screen: inflate turns the activity_edit_profile layout into a view tree
 * under a RelativeLayout root, and bind resolves seventeen required children by id. The resulting
 * instance exposes each child as a final field for the screen's code to fill and wire up. Lookups
 * run in a fixed order and stop at the first absent view, whose resource name goes into a
 * NullPointerException, so no partly bound object is ever returned. getRoot gives the view to
 * install on screen.
 */
package com.app.EdugorillaTest1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.app.EdugorillaTest1.R;
import com.doodle.android.chips.ChipsView;
import com.tuyenmonkey.mkloader.MKLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityEditProfileBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The field is named exactly like its type. Inside this class the bare word MKLoader in an
   * expression therefore means this view, while in type positions it still names the library
   * class.
   */
  @NonNull
  public final MKLoader MKLoader;

  @NonNull
  public final Button btbSubmit2;

  @NonNull
  public final ImageView btnChangePhoto;

  @NonNull
  public final ChipsView chipsView2;

  @NonNull
  public final RelativeLayout dfaddssdf;

  @NonNull
  public final EditText etFullName;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final CircleImageView imageView5;

  @NonNull
  public final LinearLayout layer1;

  @NonNull
  public final TextView nachoTextView;

  @NonNull
  public final TextView textInputLayout4;

  @NonNull
  public final TextView textInputLayout5;

  @NonNull
  public final LinearLayout textInputLayout6;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvMobile;

  /**
   * Stores the given views as is, with no lookups or checks of its own. bind is the path that
   * ensures none are null, so code that builds the object directly must supply all eighteen views
   * itself.
   */
  public ActivityEditProfileBinding(@NonNull RelativeLayout rootView, @NonNull MKLoader MKLoader,
      @NonNull Button btbSubmit2, @NonNull ImageView btnChangePhoto,
      @NonNull ChipsView chipsView2, @NonNull RelativeLayout dfaddssdf,
      @NonNull EditText etFullName, @NonNull Guideline guideline4, @NonNull RelativeLayout header,
      @NonNull CircleImageView imageView5, @NonNull LinearLayout layer1,
      @NonNull TextView nachoTextView, @NonNull TextView textInputLayout4,
      @NonNull TextView textInputLayout5, @NonNull LinearLayout textInputLayout6,
      @NonNull TextView tvChangePassword, @NonNull TextView tvEmail, @NonNull TextView tvMobile) {
    this.rootView = rootView;
    this.MKLoader = MKLoader;
    this.btbSubmit2 = btbSubmit2;
    this.btnChangePhoto = btnChangePhoto;
    this.chipsView2 = chipsView2;
    this.dfaddssdf = dfaddssdf;
    this.etFullName = etFullName;
    this.guideline4 = guideline4;
    this.header = header;
    this.imageView5 = imageView5;
    this.layer1 = layer1;
    this.nachoTextView = nachoTextView;
    this.textInputLayout4 = textInputLayout4;
    this.textInputLayout5 = textInputLayout5;
    this.textInputLayout6 = textInputLayout6;
    this.tvChangePassword = tvChangePassword;
    this.tvEmail = tvEmail;
    this.tvMobile = tvMobile;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment. With a null parent, the root's layout_
    // attributes from the XML are not turned into layout params, so the caller's container decides
    // them when the view is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens below, and it needs a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookups follow this fixed order, and the first absent view ends the block. If both
    // btb_submit2 and tv_mobile are missing, only btb_submit2 is reported, and later views are
    // never searched.
    missingId: {
      id = R.id.MKLoader;
      // findViewById searches the root and all its descendants, and its result is cast to the
      // declared type. A view found under this id but of another class therefore throws
      // ClassCastException instead of taking the missing-view path.
      MKLoader MKLoader = rootView.findViewById(id);
      if (MKLoader == null) {
        break missingId;
      }

      id = R.id.btb_submit2;
      Button btbSubmit2 = rootView.findViewById(id);
      if (btbSubmit2 == null) {
        break missingId;
      }

      id = R.id.btn_change_photo;
      ImageView btnChangePhoto = rootView.findViewById(id);
      if (btnChangePhoto == null) {
        break missingId;
      }

      id = R.id.chipsView2;
      ChipsView chipsView2 = rootView.findViewById(id);
      if (chipsView2 == null) {
        break missingId;
      }

      id = R.id.dfaddssdf;
      RelativeLayout dfaddssdf = rootView.findViewById(id);
      if (dfaddssdf == null) {
        break missingId;
      }

      id = R.id.et_full_name;
      EditText etFullName = rootView.findViewById(id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageView5;
      CircleImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.layer1;
      LinearLayout layer1 = rootView.findViewById(id);
      if (layer1 == null) {
        break missingId;
      }

      id = R.id.nacho_text_view;
      // nacho_text_view is held as a plain TextView, so any subclass behind that id is reachable
      // only through a cast by the caller.
      TextView nachoTextView = rootView.findViewById(id);
      if (nachoTextView == null) {
        break missingId;
      }

      id = R.id.textInputLayout4;
      TextView textInputLayout4 = rootView.findViewById(id);
      if (textInputLayout4 == null) {
        break missingId;
      }

      id = R.id.textInputLayout5;
      TextView textInputLayout5 = rootView.findViewById(id);
      if (textInputLayout5 == null) {
        break missingId;
      }

      id = R.id.textInputLayout6;
      LinearLayout textInputLayout6 = rootView.findViewById(id);
      if (textInputLayout6 == null) {
        break missingId;
      }

      id = R.id.tv_change_password;
      TextView tvChangePassword = rootView.findViewById(id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The root is cast rather than searched,
      // so a layout whose top view is not a RelativeLayout throws ClassCastException here.
      return new ActivityEditProfileBinding((RelativeLayout) rootView, MKLoader, btbSubmit2,
          btnChangePhoto, chipsView2, dfaddssdf, etFullName, guideline4, header, imageView5,
          layer1, nachoTextView, textInputLayout4, textInputLayout5, textInputLayout6,
          tvChangePassword, tvEmail, tvMobile);
    }
    // The message carries the resource name of the last id tried, which is the one whose lookup
    // returned null. For example, it ends in id/et_full_name when only that field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
