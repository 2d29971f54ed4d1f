/*
 * Connects each view field of LoginActivity to its view in the layout and clears them again. The
 * constructor looks up eighteen ids under a root view and assigns each typed view directly to the
 * activity's field, including the SSO web view and containers. unbind nulls those same fields and
 * can run only once for a given binding. Lookups search the window's view tree, so the activity's
 * content view must be set first.
 */
package com.app.EdugorillaTest1.Views;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.EdugorillaTest1.R;
import com.tuyenmonkey.mkloader.MKLoader;

/**
 * Binds the views of the LoginActivity layout to its fields.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    public LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // The decor view is the search root, so constructing this before setContentView makes
        // every required lookup fail.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different class. The quoted
        // name only labels that error. Every view here is required, so the layout must contain all
        // of them, including both background layouts and the SSO web view.
        target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", Button.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
        target.mkLoader = Utils.findRequiredViewAsType(source, R.id.mkLoader, "field 'mkLoader'", MKLoader.class);
        target.white_label_logo_login = Utils.findRequiredViewAsType(source, R.id.white_label_logo_login, "field 'white_label_logo_login'", ImageView.class);
        // main_app_background_layout_login and single_app_background_layout_login are bound side
        // by side. The activity decides which one it uses; binding alone does not hide either.
        target.main_app_background_layout_login = Utils.findRequiredViewAsType(source, R.id.main_app_background_layout_login, "field 'main_app_background_layout_login'", RelativeLayout.class);
        target.single_app_background_layout_login = Utils.findRequiredViewAsType(source, R.id.single_app_background_layout_login, "field 'single_app_background_layout_login'", RelativeLayout.class);
        target.login_facebook = Utils.findRequiredViewAsType(source, R.id.login_facebook, "field 'login_facebook'", ImageButton.class);
        target.login_google = Utils.findRequiredViewAsType(source, R.id.login_google, "field 'login_google'", ImageButton.class);
        target.root_container_login = Utils.findRequiredViewAsType(source, R.id.root_container_login, "field 'root_container_login'", LinearLayout.class);
        target.root_container_login1 = Utils.findRequiredViewAsType(source, R.id.root_container_login1, "field 'root_container_login1'", RelativeLayout.class);
        target.tv_forget_password = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tv_forget_password'", TextView.class);
        target.ll_content_social_login = Utils.findRequiredViewAsType(source, R.id.ll_content_social_login, "field 'll_content_social_login'", LinearLayout.class);
        target.ll_signup = Utils.findRequiredViewAsType(source, R.id.ll_signup, "field 'll_signup'", LinearLayout.class);
        target.sso_login = Utils.findRequiredViewAsType(source, R.id.sso_login, "field 'sso_login'", TextView.class);
        target.wv_sso_login = Utils.findRequiredViewAsType(source, R.id.wv_sso_login, "field 'wv_sso_login'", WebView.class);
        target.ll_sso_login = Utils.findRequiredViewAsType(source, R.id.ll_sso_login, "field 'll_sso_login'", LinearLayout.class);
        target.rl_sso_login = Utils.findRequiredViewAsType(source, R.id.rl_sso_login, "field 'rl_sso_login'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // this.target is cleared right after the check, so calling unbind again throws instead of
        // nulling fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Resets all eighteen fields set by the constructor, so the activity stops referencing the
        // views, including the web view.
        target.login = null;
        target.email = null;
        target.password = null;
        target.mkLoader = null;
        target.white_label_logo_login = null;
        target.main_app_background_layout_login = null;
        target.single_app_background_layout_login = null;
        target.login_facebook = null;
        target.login_google = null;
        target.root_container_login = null;
        target.root_container_login1 = null;
        target.tv_forget_password = null;
        target.ll_content_social_login = null;
        target.ll_signup = null;
        target.sso_login = null;
        target.wv_sso_login = null;
        target.ll_sso_login = null;
        target.rl_sso_login = null;
    }
}
