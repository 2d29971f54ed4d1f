/*
 * Binds the MKLoader progress view of a DailyNewsAdapter loading row to its holder's field, and
 * clears it on unbind, which may run only once.
 */
package com.app.EdugorillaTest1.Adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.EdugorillaTest1.R;
import com.tuyenmonkey.mkloader.MKLoader;

/**
 * Binds the views of the DailyNewsAdapter.LoadingViewHolder row to its fields.
 */
public class DailyNewsAdapter$LoadingViewHolder_ViewBinding implements Unbinder {
    public DailyNewsAdapter.LoadingViewHolder target;

    public DailyNewsAdapter$LoadingViewHolder_ViewBinding(DailyNewsAdapter.LoadingViewHolder target, View source) {
        this.target = target;

        // Throws if the row has no mkLoader view or that view is not an MKLoader.
        target.mkLoader = Utils.findRequiredViewAsType(source, R.id.mkLoader, "field 'mkLoader'", MKLoader.class);
    }

    @Override
    public void unbind() {
        DailyNewsAdapter.LoadingViewHolder target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mkLoader = null;
    }
}
