/*
 * Wraps the language screen: inflate builds the activity_language tree under a RelativeLayout
 * root, and bind collects the continue button, the RecyclerView and one TextView by id. It returns
 * them as final fields or throws with the name of the first one not found.
 */
package com.app.EdugorillaTest1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.R;

public final class ActivityLanguageBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView textView13;

  public ActivityLanguageBinding(@NonNull RelativeLayout rootView, @NonNull Button btnContinue,
      @NonNull RecyclerView recyclerview, @NonNull TextView textView13) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.recyclerview = recyclerview;
    this.textView13 = textView13;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps matching layout params. A true flag
    // then adds the view once and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookups go btn_continue, recyclerview, textView13. A tree lacking the first two reports
    // btn_continue only.
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root itself is cast, so a
      // non-RelativeLayout root throws ClassCastException here.
      return new ActivityLanguageBinding((RelativeLayout) rootView, btnContinue, recyclerview,
          textView13);
    }
    // The id still holds the failed lookup's value, so the resource name in the message always
    // matches the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
