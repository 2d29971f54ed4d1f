/*
 * Finds a CurrentaffairAdapter row's title, date, month and year text views and its card, and
 * assigns them to the AttemptedViewHolder's fields; unbind nulls them again and works only once.
 */
package com.app.EdugorillaTest1.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.EdugorillaTest1.R;

/**
 * Binds the views of the CurrentaffairAdapter.AttemptedViewHolder row to its fields.
 */
public class CurrentaffairAdapter$AttemptedViewHolder_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target means the bindings are already gone.
     */
    public CurrentaffairAdapter.AttemptedViewHolder target;

    public CurrentaffairAdapter$AttemptedViewHolder_ViewBinding(CurrentaffairAdapter.AttemptedViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if source lacks the id or the view is of another class, so the row
        // layout must contain all five views.
        target.news_title = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'news_title'", TextView.class);
        target.text_date = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'text_date'", TextView.class);
        target.text_month = Utils.findRequiredViewAsType(source, R.id.text_month, "field 'text_month'", TextView.class);
        target.text_year = Utils.findRequiredViewAsType(source, R.id.text_year, "field 'text_year'", TextView.class);
        // The card is bound as a CardView, so the layout's current_affair_click view must be one.
        target.current_affair_click = Utils.findRequiredViewAsType(source, R.id.current_affair_click, "field 'current_affair_click'", CardView.class);
    }

    @Override
    public void unbind() {
        CurrentaffairAdapter.AttemptedViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling drops the holder's references to the row's views.
        target.news_title = null;
        target.text_date = null;
        target.text_month = null;
        target.text_year = null;
        target.current_affair_click = null;
    }
}
