/*
 * Finds a DailyNewsAdapter row's title, date, body, read-more text, read-more layout and image
 * views, and assigns them to the AttemptedViewHolder's fields; unbind nulls all six again and may
 * run only once.
 */
package com.app.EdugorillaTest1.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.EdugorillaTest1.R;

/**
 * Binds the views of the DailyNewsAdapter.AttemptedViewHolder row to its fields.
 */
public class DailyNewsAdapter$AttemptedViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is what makes a repeat unbind throw.
     */
    public DailyNewsAdapter.AttemptedViewHolder target;

    public DailyNewsAdapter$AttemptedViewHolder_ViewBinding(DailyNewsAdapter.AttemptedViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if source lacks the id or the view is of another class, so the layout
        // must hold all six views with these types.
        target.news_title = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'news_title'", TextView.class);
        target.readmore_layout = Utils.findRequiredViewAsType(source, R.id.readmore_layout, "field 'readmore_layout'", LinearLayout.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", TextView.class);
        target.readmore_text = Utils.findRequiredViewAsType(source, R.id.readmore_text, "field 'readmore_text'", TextView.class);
        target.news_image = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'news_image'", ImageView.class);
    }

    @Override
    public void unbind() {
        DailyNewsAdapter.AttemptedViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling drops the holder's references to the row's views.
        target.news_title = null;
        target.readmore_layout = null;
        target.date = null;
        target.body = null;
        target.readmore_text = null;
        target.news_image = null;
    }
}
