/*
 * Binds the MKLoader progress view of a CurrentaffairAdapter loading row to its holder's field,
 * and clears it on unbind, which may run only once.
 */
package com.app.EdugorillaTest1.Adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.EdugorillaTest1.R;
import com.tuyenmonkey.mkloader.MKLoader;

/**
 * Binds the views of the CurrentaffairAdapter.LoadingViewHolder row to its fields.
 */
public class CurrentaffairAdapter$LoadingViewHolder_ViewBinding implements Unbinder {
    public CurrentaffairAdapter.LoadingViewHolder target;

    public CurrentaffairAdapter$LoadingViewHolder_ViewBinding(CurrentaffairAdapter.LoadingViewHolder target, View source) {
        this.target = target;

        // Throws if the row has no mkLoader view or that view is not an MKLoader.
        target.mkLoader = Utils.findRequiredViewAsType(source, R.id.mkLoader, "field 'mkLoader'", MKLoader.class);
    }

    @Override
    public void unbind() {
        CurrentaffairAdapter.LoadingViewHolder target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mkLoader = null;
    }
}
