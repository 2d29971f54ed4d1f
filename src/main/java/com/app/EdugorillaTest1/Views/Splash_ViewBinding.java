/*
 * Binds the splash screen's container, logo, the two MKLoader views and the Lottie animation into
 * the Splash activity's fields, and clears them again in unbind. The one-argument constructor
 * searches the activity window's decor view, and each lookup fails with an IllegalStateException
 * if its id is missing or has the wrong class.
 */
package com.app.EdugorillaTest1.Views;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.app.EdugorillaTest1.R;
import com.tuyenmonkey.mkloader.MKLoader;

/**
 * Binds the views of the Splash layout to its fields.
 */
public class Splash_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which makes a second unbind throw.
     */
    public Splash target;

    public Splash_ViewBinding(Splash target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for all five ids; the layout must contain each one.
     */
    public Splash_ViewBinding(Splash target, View source) {
        this.target = target;

        target.splash_container = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'splash_container'", ConstraintLayout.class);
        target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
        target.mkLoaderEdugorilla = Utils.findRequiredViewAsType(source, R.id.mkloader_edugorilla, "field 'mkLoaderEdugorilla'", MKLoader.class);
        target.mkLoaderWhiteLabel = Utils.findRequiredViewAsType(source, R.id.mkloader_white_label, "field 'mkLoaderWhiteLabel'", MKLoader.class);
        target.gfs_splash = Utils.findRequiredViewAsType(source, R.id.gfs_splash, "field 'gfs_splash'", LottieAnimationView.class);
    }

    @Override
    public void unbind() {
        Splash target = this.target;
        // Guards against unbinding twice; the field is nulled before the views are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.splash_container = null;
        target.logo = null;
        target.mkLoaderEdugorilla = null;
        target.mkLoaderWhiteLabel = null;
        target.gfs_splash = null;
    }
}
