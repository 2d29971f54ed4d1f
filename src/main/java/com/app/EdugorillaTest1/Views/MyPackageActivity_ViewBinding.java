/*
 * Sets MyPackageActivity's seven view fields from ids under a root view and clears them in unbind;
 * any missing id or wrong view type throws when binding.
 */
package com.app.EdugorillaTest1.Views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.EdugorillaTest1.R;

/**
 * Binds the views of the MyPackageActivity layout to its fields.
 */
public class MyPackageActivity_ViewBinding implements Unbinder {
    public MyPackageActivity target;

    /**
     * Defaults the root to the window's decor view, so setContentView must run before binding, as
     * onCreate does.
     */
    public MyPackageActivity_ViewBinding(MyPackageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyPackageActivity_ViewBinding(MyPackageActivity target, View source) {
        this.target = target;

        target.page_title = Utils.findRequiredViewAsType(source, R.id.title_page, "field 'page_title'", TextView.class);
        target.myPackage = Utils.findRequiredViewAsType(source, R.id.my_package, "field 'myPackage'", RelativeLayout.class);
        // progressBar is filled from ll_progress_layout and typed as a LinearLayout, not a
        // progress widget.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.ll_progress_layout, "field 'progressBar'", LinearLayout.class);
        target.close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'close'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.rl_empty_box = Utils.findRequiredViewAsType(source, R.id.rl_empty_box, "field 'rl_empty_box'", RelativeLayout.class);
        target.bt_get_it = Utils.findRequiredViewAsType(source, R.id.bt_get_it, "field 'bt_get_it'", Button.class);
    }

    /**
     * Usable once: the target is cleared first, so a second call throws, then each field is nulled
     * so the activity stops holding the views.
     */
    @Override
    public void unbind() {
        MyPackageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.page_title = null;
        target.myPackage = null;
        target.progressBar = null;
        target.close = null;
        target.recyclerView = null;
        target.rl_empty_box = null;
        target.bt_get_it = null;
    }
}
