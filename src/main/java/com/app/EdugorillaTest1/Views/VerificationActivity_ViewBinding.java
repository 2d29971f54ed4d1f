/*
 * Binds the verification screen's views into VerificationActivity: the loader, the OTP entry, the
 * resend progress bar and texts, the verify button, the timer text, the change-credential text and
 * the auto-verify layout. unbind clears them again. Binding searches the given view tree, or the
 * window's decor view when none is passed. Each lookup requires its id to be present with the
 * given class, or it throws an IllegalStateException naming the field.
 */
package com.app.EdugorillaTest1.Views;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.EdugorillaTest1.R;
import com.mukesh.OtpView;
import com.tuyenmonkey.mkloader.MKLoader;

/**
 * Binds the views of the VerificationActivity layout to its fields.
 */
public class VerificationActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards.
     */
    public VerificationActivity target;

    /**
     * Uses the decor view, so it must run after the activity's content view is set.
     */
    public VerificationActivity_ViewBinding(VerificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VerificationActivity_ViewBinding(VerificationActivity target, View source) {
        this.target = target;

        // The id is R.id.MKLoader, spelled like the class name, while the field is mkLoader.
        target.mkLoader = Utils.findRequiredViewAsType(source, R.id.MKLoader, "field 'mkLoader'", MKLoader.class);
        target.otp = Utils.findRequiredViewAsType(source, R.id.otp, "field 'otp'", OtpView.class);
        target.progressbar_resend = Utils.findRequiredViewAsType(source, R.id.progressbar_resend, "field 'progressbar_resend'", ProgressBar.class);
        target.tv_resend = Utils.findRequiredViewAsType(source, R.id.tv_resend, "field 'tv_resend'", TextView.class);
        target.tv_credential = Utils.findRequiredViewAsType(source, R.id.tv_credential, "field 'tv_credential'", TextView.class);
        target.verify = Utils.findRequiredViewAsType(source, R.id.verify, "field 'verify'", Button.class);
        target.timer_text = Utils.findRequiredViewAsType(source, R.id.timer_text, "field 'timer_text'", TextView.class);
        target.change_credential = Utils.findRequiredViewAsType(source, R.id.change_credential, "field 'change_credential'", TextView.class);
        target.autoverify_ll = Utils.findRequiredViewAsType(source, R.id.autoverify_ll, "field 'autoverify_ll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        VerificationActivity target = this.target;
        // A second unbind finds target null and throws rather than clearing nothing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mkLoader = null;
        target.otp = null;
        target.progressbar_resend = null;
        target.tv_resend = null;
        target.tv_credential = null;
        target.verify = null;
        target.timer_text = null;
        target.change_credential = null;
        target.autoverify_ll = null;
    }
}
