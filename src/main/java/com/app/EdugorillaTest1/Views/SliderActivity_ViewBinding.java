/*
 * Looks up each view of the slider screen by resource id in a view tree and stores it in the
 * matching field of the activity; unbind later sets those fields back to null. The one-argument
 * constructor searches the activity window's decor view, so it only finds views once the
 * activity's content has been set. Through ButterKnife's Utils, a missing id or a view of the
 * wrong class ends binding with an IllegalStateException that names the field. A binding can be
 * unbound once; a second unbind throws.
 */
package com.app.EdugorillaTest1.Views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.app.EdugorillaTest1.R;
import com.nightonke.wowoviewpager.WoWoViewPager;

/**
 * Binds the views of the SliderActivity layout to its fields.
 */
public class SliderActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    public SliderActivity target;

    /**
     * Searches the whole window, so any view with a listed id anywhere in the activity's hierarchy
     * is found.
     */
    public SliderActivity_ViewBinding(SliderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fields are assigned in this order, so if one lookup fails, the fields before it are already
     * set and the rest are not.
     */
    public SliderActivity_ViewBinding(SliderActivity target, View source) {
        this.target = target;

        target.btn_continue = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'btn_continue'", Button.class);
        target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", WoWoViewPager.class);
        target.img1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'img1'", ImageView.class);
        target.img2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'img2'", ImageView.class);
        target.img3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'img3'", ImageView.class);
        target.img4 = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'img4'", ImageView.class);
        target.img5 = Utils.findRequiredViewAsType(source, R.id.imageView5, "field 'img5'", ImageView.class);
        // The four layer views are bound as plain View with no type check, so any view class with
        // these ids is accepted.
        target.view_p_1 = Utils.findRequiredView(source, R.id.view_layer_one, "field 'view_p_1'");
        target.view_p_2 = Utils.findRequiredView(source, R.id.view_layer_two, "field 'view_p_2'");
        target.view_p_3 = Utils.findRequiredView(source, R.id.view_layer_three, "field 'view_p_3'");
        target.view_p_4 = Utils.findRequiredView(source, R.id.view_layer_four, "field 'view_p_4'");
        target.skip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'skip'", TextView.class);
        target.doctor = Utils.findRequiredViewAsType(source, R.id.doctor, "field 'doctor'", ImageView.class);
        target.anim_view1 = Utils.findRequiredViewAsType(source, R.id.lottie01, "field 'anim_view1'", LottieAnimationView.class);
        target.anim_view2 = Utils.findRequiredViewAsType(source, R.id.lottie02, "field 'anim_view2'", LottieAnimationView.class);
        target.anim_view3 = Utils.findRequiredViewAsType(source, R.id.lottie03, "field 'anim_view3'", LottieAnimationView.class);
        target.anim_view4 = Utils.findRequiredViewAsType(source, R.id.lottie04, "field 'anim_view4'", LottieAnimationView.class);
        target.anim_view5 = Utils.findRequiredViewAsType(source, R.id.lottie05, "field 'anim_view5'", LottieAnimationView.class);
        // The field name differs from its id; the description string carries the field name, so an
        // error reports btn_continue_gfs, not btn_home.
        target.btn_continue_gfs = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btn_continue_gfs'", Button.class);
    }

    @Override
    public void unbind() {
        // The target is taken into a local and the field is cleared before the views, so a second
        // call fails at the check instead of clearing twice.
        SliderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set by the constructor is cleared, so the activity keeps no references to
        // views after unbinding.
        target.btn_continue = null;
        target.rl_content = null;
        target.viewPager = null;
        target.img1 = null;
        target.img2 = null;
        target.img3 = null;
        target.img4 = null;
        target.img5 = null;
        target.view_p_1 = null;
        target.view_p_2 = null;
        target.view_p_3 = null;
        target.view_p_4 = null;
        target.skip = null;
        target.doctor = null;
        target.anim_view1 = null;
        target.anim_view2 = null;
        target.anim_view3 = null;
        target.anim_view4 = null;
        target.anim_view5 = null;
        target.btn_continue_gfs = null;
    }
}
