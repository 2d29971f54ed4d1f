/*
 * Connects each view field of IntroActivity to its view in the inflated layout, and later
 * disconnects them. The two-argument constructor looks up every id under a root view and writes
 * the typed view straight into the activity's field. unbind later sets the same fields back to
 * null and works only once per binding object. The activity must already have its content view
 * set, because the lookups search the window's view tree.
 */
package com.app.EdugorillaTest1.Views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.EdugorillaTest1.R;
import com.tuyenmonkey.mkloader.MKLoader;

/**
 * Binds the views of the IntroActivity layout to its fields.
 */
public class IntroActivity_ViewBinding implements Unbinder {
    public IntroActivity target;

    /**
     * Searches from the window's decor view, so this must run after setContentView; before that,
     * every required lookup fails.
     */
    public IntroActivity_ViewBinding(IntroActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IntroActivity_ViewBinding(IntroActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class. The quoted field name only appears in that error message. The binding
        // is all or nothing: one missing id stops the constructor before the remaining fields are
        // set.
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RecyclerView.class);
        target.exm_cvr = Utils.findRequiredViewAsType(source, R.id.exm_cvr, "field 'exm_cvr'", TextView.class);
        target.head1 = Utils.findRequiredViewAsType(source, R.id.head1, "field 'head1'", ImageView.class);
        target.ll_content_social_login = Utils.findRequiredViewAsType(source, R.id.ll_content_social_login, "field 'll_content_social_login'", LinearLayout.class);
        target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", MKLoader.class);
        target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", Button.class);
        target.login_facebook = Utils.findRequiredViewAsType(source, R.id.login_facebook, "field 'login_facebook'", ImageButton.class);
        target.login_google = Utils.findRequiredViewAsType(source, R.id.login_google, "field 'login_google'", ImageButton.class);
        target.signup = Utils.findRequiredViewAsType(source, R.id.signup, "field 'signup'", Button.class);
        target.std = Utils.findRequiredViewAsType(source, R.id.std, "field 'std'", TextView.class);
        target.tst_avail = Utils.findRequiredViewAsType(source, R.id.tst_avail, "field 'tst_avail'", TextView.class);
        target.tst_tkn = Utils.findRequiredViewAsType(source, R.id.tst_tkn, "field 'tst_tkn'", TextView.class);
        target.tv_quotation = Utils.findRequiredViewAsType(source, R.id.tv_quotation, "field 'tv_quotation'", TextView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", CardView.class);
        target.ll_exam_counter = Utils.findRequiredViewAsType(source, R.id.ll_exam_counter, "field 'll_exam_counter'", LinearLayout.class);
        target.ll_quote = Utils.findRequiredViewAsType(source, R.id.ll_quote, "field 'll_quote'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        IntroActivity target = this.target;
        // The target is read and cleared before any field is nulled, so a second unbind sees null
        // and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same sixteen fields the constructor set, so the activity no longer holds the
        // views after unbinding.
        target.content = null;
        target.exm_cvr = null;
        target.head1 = null;
        target.ll_content_social_login = null;
        target.loader = null;
        target.login = null;
        target.login_facebook = null;
        target.login_google = null;
        target.signup = null;
        target.std = null;
        target.tst_avail = null;
        target.tst_tkn = null;
        target.tv_quotation = null;
        target.linearLayout = null;
        target.ll_exam_counter = null;
        target.ll_quote = null;
    }
}
