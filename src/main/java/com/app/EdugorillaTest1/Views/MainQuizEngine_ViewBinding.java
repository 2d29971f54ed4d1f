/*
 * Connects MainQuizEngine's four view fields to their views in the layout and clears them again.
 * The constructor assigns each found view to its field, and unbind nulls them once. Two fields are
 * bound to ids whose names differ from the field names.
 */
package com.app.EdugorillaTest1.Views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.EdugorillaTest1.R;

/**
 * Binds the views of the MainQuizEngine layout to its fields.
 */
public class MainQuizEngine_ViewBinding implements Unbinder {
    public MainQuizEngine target;

    public MainQuizEngine_ViewBinding(MainQuizEngine target) {
        // Searches the decor view, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MainQuizEngine_ViewBinding(MainQuizEngine target, View source) {
        this.target = target;

        // recyclerQuizList is bound to the id recycler_test and close to iv_close, so changing
        // those ids in the layout breaks the binding.
        target.recyclerQuizList = Utils.findRequiredViewAsType(source, R.id.recycler_test, "field 'recyclerQuizList'", RecyclerView.class);
        target.ll_progress_layout = Utils.findRequiredViewAsType(source, R.id.ll_progress_layout, "field 'll_progress_layout'", LinearLayout.class);
        target.close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'close'", ImageView.class);
        target.title_page = Utils.findRequiredViewAsType(source, R.id.title_page, "field 'title_page'", TextView.class);
    }

    @Override
    public void unbind() {
        MainQuizEngine target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerQuizList = null;
        target.ll_progress_layout = null;
        target.close = null;
        target.title_page = null;
    }
}
