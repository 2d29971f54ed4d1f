/*
 * Binds the views of a subscription plan row to PlansAdapter.PlansViewHolder. There are seven
 * TextViews (days, monthly cost, normal and struck price, the struck per-month text, the saving
 * text and the popular label) and the RelativeLayout rl_shape. The constructor reads them all by
 * id from the row, and unbind clears them so the holder no longer points at the row.
 */
package com.app.EdugorillaTest1.Adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.EdugorillaTest1.R;

/**
 * Binds the views of the PlansAdapter.PlansViewHolder row to its fields.
 */
public class PlansAdapter$PlansViewHolder_ViewBinding implements Unbinder {
    public PlansAdapter.PlansViewHolder target;

    /**
     * All eight ids must exist in the row layout with these exact classes, or binding fails on the
     * first one that does not.
     */
    public PlansAdapter$PlansViewHolder_ViewBinding(PlansAdapter.PlansViewHolder target, View source) {
        this.target = target;

        target.num_of_days = Utils.findRequiredViewAsType(source, R.id.num_of_days, "field 'num_of_days'", TextView.class);
        target.monthly_cost = Utils.findRequiredViewAsType(source, R.id.monthly_cost, "field 'monthly_cost'", TextView.class);
        target.price_normal = Utils.findRequiredViewAsType(source, R.id.price_normal, "field 'price_normal'", TextView.class);
        target.price_strike = Utils.findRequiredViewAsType(source, R.id.price_strike, "field 'price_strike'", TextView.class);
        // rl_shape is the only view bound here as a RelativeLayout. The layout must declare it
        // with that class, or the lookup throws.
        target.rl_shape = Utils.findRequiredViewAsType(source, R.id.rl_shape, "field 'rl_shape'", RelativeLayout.class);
        target.save_text = Utils.findRequiredViewAsType(source, R.id.save_text, "field 'save_text'", TextView.class);
        target.price_strike_per_month_text = Utils.findRequiredViewAsType(source, R.id.price_strike_per_month_text, "field 'price_strike_per_month_text'", TextView.class);
        target.tv_popular = Utils.findRequiredViewAsType(source, R.id.tv_popular, "field 'tv_popular'", TextView.class);
    }

    @Override
    public void unbind() {
        PlansAdapter.PlansViewHolder target = this.target;
        // Unbinding twice throws, because target is set to null right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.num_of_days = null;
        target.monthly_cost = null;
        target.price_normal = null;
        target.price_strike = null;
        target.rl_shape = null;
        target.save_text = null;
        target.price_strike_per_month_text = null;
        target.tv_popular = null;
    }
}
