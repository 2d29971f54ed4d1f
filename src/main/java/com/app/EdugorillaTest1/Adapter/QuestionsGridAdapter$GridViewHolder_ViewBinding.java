/*
 * Binds the views of a question grid cell to QuestionsGridAdapter.GridViewHolder. These are the
 * number text, a plain view taken from R.id.bottom_rounded_view, and the tick image. unbind sets
 * them back to null.
 */
package com.app.EdugorillaTest1.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.EdugorillaTest1.R;

/**
 * Binds the views of the QuestionsGridAdapter.GridViewHolder row to its fields.
 */
public class QuestionsGridAdapter$GridViewHolder_ViewBinding implements Unbinder {
    public QuestionsGridAdapter.GridViewHolder target;

    public QuestionsGridAdapter$GridViewHolder_ViewBinding(QuestionsGridAdapter.GridViewHolder target, View source) {
        this.target = target;

        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        // findRequiredView checks only that the id exists, not the class, so this field accepts
        // any View.
        target.view = Utils.findRequiredView(source, R.id.bottom_rounded_view, "field 'view'");
        target.tick_image = Utils.findRequiredViewAsType(source, R.id.tick_image, "field 'tick_image'", ImageView.class);
    }

    @Override
    public void unbind() {
        QuestionsGridAdapter.GridViewHolder target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
        target.view = null;
        target.tick_image = null;
    }
}
