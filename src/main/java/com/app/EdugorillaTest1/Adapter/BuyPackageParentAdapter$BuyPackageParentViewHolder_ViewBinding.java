/*
 * Finds the title, arrow and container views in a BuyPackageParentAdapter row and assigns them to
 * the view holder's fields; unbind nulls them again and works only once.
 */
package com.app.EdugorillaTest1.Adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.EdugorillaTest1.R;

/**
 * Binds the views of the BuyPackageParentAdapter.BuyPackageParentViewHolder row to its fields.
 */
public class BuyPackageParentAdapter$BuyPackageParentViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public BuyPackageParentAdapter.BuyPackageParentViewHolder target;

    public BuyPackageParentAdapter$BuyPackageParentViewHolder_ViewBinding(BuyPackageParentAdapter.BuyPackageParentViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if source has no view with this id or the view is of
        // another class; the quoted text names the field in that message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", TextView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BuyPackageParentAdapter.BuyPackageParentViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views.
        target.title = null;
        target.arrow = null;
        target.container = null;
    }
}
