/*
 * Binds six views of the activation-key screen to the activity's fields. The constructor looks
 * each one up in the given root, and unbind clears them all. Unbind can run only once.
 */
package com.app.EdugorillaTest1.Views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.EdugorillaTest1.R;

/**
 * Binds the views of the ActivationKeyActivity layout to its fields.
 */
public class ActivationKeyActivity_ViewBinding implements Unbinder {
    public ActivationKeyActivity target;

    public ActivationKeyActivity_ViewBinding(ActivationKeyActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set or the
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public ActivationKeyActivity_ViewBinding(ActivationKeyActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // the message names the field that failed.
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.parent_layout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parent_layout'", LinearLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.activate_this_package = Utils.findRequiredViewAsType(source, R.id.activate_this_package, "field 'activate_this_package'", Button.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.title_page = Utils.findRequiredViewAsType(source, R.id.title_page, "field 'title_page'", TextView.class);
    }

    @Override
    public void unbind() {
        ActivationKeyActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding keeps no reference to the activity.
        this.target = null;

        target.iv_close = null;
        target.parent_layout = null;
        target.recyclerview = null;
        target.activate_this_package = null;
        target.progressBar = null;
        target.title_page = null;
    }
}
