/*
 * Fills the twelve view fields of a BoughtAdapter.BoughtViewHolder from the child views of its
 * row, and later clears them. The constructor looks up each id inside source and casts it to the
 * field's widget type. unbind nulls the same fields and drops the target reference, so it can
 * succeed only once per binding.
 */
package com.app.EdugorillaTest1.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.EdugorillaTest1.R;
import com.tuyenmonkey.mkloader.MKLoader;

public class BoughtAdapter$BoughtViewHolder_ViewBinding implements Unbinder {

    public BoughtAdapter.BoughtViewHolder target;


    public BoughtAdapter$BoughtViewHolder_ViewBinding(BoughtAdapter.BoughtViewHolder target, View source) {
        this.target = target;

        // Butterknife's findRequiredViewAsType throws if the id is absent from source or the view
        // has a different type. The quoted field name is used only in that error message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.package_info = Utils.findRequiredViewAsType(source, R.id.package_info, "field 'package_info'", ImageView.class);
        target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", Button.class);
        target.MKLoader = Utils.findRequiredViewAsType(source, R.id.MKLoader, "field 'MKLoader'", MKLoader.class);
        target.ll_package_details_view = Utils.findRequiredViewAsType(source, R.id.ll_package_details_view, "field 'll_package_details_view'", LinearLayout.class);
        target.tv_purchase_date = Utils.findRequiredViewAsType(source, R.id.tv_purchase_date, "field 'tv_purchase_date'", TextView.class);
        target.tv_validity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'tv_validity'", TextView.class);
        target.tv_remaining_time = Utils.findRequiredViewAsType(source, R.id.tv_remaining_time, "field 'tv_remaining_time'", TextView.class);
        target.tv_transaction_id = Utils.findRequiredViewAsType(source, R.id.tv_transaction_id, "field 'tv_transaction_id'", TextView.class);
        target.ll_validity = Utils.findRequiredViewAsType(source, R.id.ll_validity, "field 'll_validity'", RelativeLayout.class);
        target.ll_remaining_time = Utils.findRequiredViewAsType(source, R.id.ll_remaining_time, "field 'll_remaining_time'", RelativeLayout.class);
        target.button_renew = Utils.findRequiredViewAsType(source, R.id.button_renew, "field 'button_renew'", Button.class);

    }

    @Override
    public void unbind() {
        BoughtAdapter.BoughtViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The local copy keeps the holder reachable while its fields are nulled below, after the
        // binding's own reference is gone.
        this.target = null;

        // These assignments mirror the constructor's one for one, so a field added there must also
        // be cleared here.
        target.title = null;
        target.package_info = null;
        target.next = null;
        target.MKLoader = null;
        target.ll_package_details_view = null;
        target.tv_purchase_date = null;
        target.tv_validity = null;
        target.tv_remaining_time = null;
        target.tv_transaction_id = null;
        target.ll_validity = null;
        target.ll_remaining_time = null;
        target.button_renew = null;

    }

}
