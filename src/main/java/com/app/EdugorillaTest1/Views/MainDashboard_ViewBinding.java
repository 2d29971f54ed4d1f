/*
 * Connects the MainDashboard fields to the views of its drawer layout and clears them again. The
 * constructor finds twenty-two ids under a root view and writes each typed view into the matching
 * activity field. A few fields use a different id name from the field name. unbind nulls the same
 * fields and may be called only once per binding. The activity's content view must already be set,
 * because lookups walk the window's view tree.
 */
package com.app.EdugorillaTest1.Views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.EdugorillaTest1.CustomViews.NonSwipeableViewPager;
import com.app.EdugorillaTest1.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the views of the MainDashboard layout to its fields.
 */
public class MainDashboard_ViewBinding implements Unbinder {
    public MainDashboard target;

    public MainDashboard_ViewBinding(MainDashboard target) {
        // Uses the decor view as the root, so it only works once the activity has set its content
        // view.
        this(target, target.getWindow().getDecorView());
    }

    public MainDashboard_ViewBinding(MainDashboard target, View source) {
        this.target = target;

        // The field drawer is bound to the id drawer_layout; the lookup goes by id, so renaming
        // the field alone does not break it.
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
        // Each required lookup throws if its id is missing or the view is of another class. One
        // failure stops the constructor and leaves the later fields unset.
        target.nav_view = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'nav_view'", NavigationView.class);
        target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
        target.logout = Utils.findRequiredViewAsType(source, R.id.logout, "field 'logout'", TextView.class);
        target.rate_us = Utils.findRequiredViewAsType(source, R.id.rate_us, "field 'rate_us'", TextView.class);
        target.tv_settings = Utils.findRequiredViewAsType(source, R.id.tv_settings, "field 'tv_settings'", TextView.class);
        target.tv_promo_code = Utils.findRequiredViewAsType(source, R.id.tv_promo_code, "field 'tv_promo_code'", TextView.class);
        target.tv_enquiry = Utils.findRequiredViewAsType(source, R.id.tv_enquiry, "field 'tv_enquiry'", TextView.class);
        target.tv_contact_us = Utils.findRequiredViewAsType(source, R.id.tv_contact_us, "field 'tv_contact_us'", TextView.class);
        target.tv_attemted_test = Utils.findRequiredViewAsType(source, R.id.tv_attemted_test, "field 'tv_attemted_test'", TextView.class);
        target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
        target.unread_notification = Utils.findRequiredViewAsType(source, R.id.unread_notification, "field 'unread_notification'", TextView.class);
        target.rl_notification = Utils.findRequiredViewAsType(source, R.id.rl_notification, "field 'rl_notification'", RelativeLayout.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        target.tv_my_package = Utils.findRequiredViewAsType(source, R.id.tv_my_package, "field 'tv_my_package'", TextView.class);
        target.header_background = Utils.findRequiredViewAsType(source, R.id.header_background, "field 'header_background'", ImageView.class);
        target.drawer_icon = Utils.findRequiredViewAsType(source, R.id.drawer_icon, "field 'drawer_icon'", ImageView.class);
        target.tv_my_profile = Utils.findRequiredViewAsType(source, R.id.tv_my_profile, "field 'tv_my_profile'", TextView.class);
        // The profile picture is bound as a CircleImageView, so the layout view with this id must
        // be of that class.
        target.profile_image = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profile_image'", CircleImageView.class);
        // tl_bottom_nav is bound to the id tab_layout, another field whose name differs from its
        // id.
        target.tl_bottom_nav = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tl_bottom_nav'", TabLayout.class);
        target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
        // The pager is expected to be the project's NonSwipeableViewPager, not a plain ViewPager,
        // or the type check fails.
        target.vp_dashbord = Utils.findRequiredViewAsType(source, R.id.vp_dashbord, "field 'vp_dashbord'", NonSwipeableViewPager.class);
    }

    @Override
    public void unbind() {
        MainDashboard target = this.target;
        // Clearing this.target right after the null check makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the twenty-two fields set in the constructor, in the same order.
        target.drawer = null;
        target.nav_view = null;
        target.user_name = null;
        target.logout = null;
        target.rate_us = null;
        target.tv_settings = null;
        target.tv_promo_code = null;
        target.tv_enquiry = null;
        target.tv_contact_us = null;
        target.tv_attemted_test = null;
        target.imageView3 = null;
        target.unread_notification = null;
        target.rl_notification = null;
        target.tv_count = null;
        target.tv_my_package = null;
        target.header_background = null;
        target.drawer_icon = null;
        target.tv_my_profile = null;
        target.profile_image = null;
        target.tl_bottom_nav = null;
        target.tv_share = null;
        target.vp_dashbord = null;
    }
}
