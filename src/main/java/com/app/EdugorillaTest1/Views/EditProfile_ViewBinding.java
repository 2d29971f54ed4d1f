/*
 * Looks up the EditProfile layout's views, assigns them to the screen's fields, and clears those
 * fields again on unbind. Each lookup uses findRequiredViewAsType, so a view absent from the
 * layout or of another type stops binding with an exception naming the field. Binding and
 * unbinding are one-shot: unbind can run only once per binding.
 */
package com.app.EdugorillaTest1.Views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.EdugorillaTest1.R;
import com.tuyenmonkey.mkloader.MKLoader;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the views of the EditProfile layout to its fields.
 */
public class EditProfile_ViewBinding implements Unbinder {
    /**
     * The bound screen. It is set to null on unbind, which is how a second unbind is detected.
     */
    public EditProfile target;

    public EditProfile_ViewBinding(EditProfile target) {
        // With no view given, the window's decor view is the root that the lookups search.
        this(target, target.getWindow().getDecorView());
    }

    public EditProfile_ViewBinding(EditProfile target, View source) {
        this.target = target;

        target.et_state = Utils.findRequiredViewAsType(source, R.id.edt_state, "field 'et_state'", TextView.class);
        target.et_city = Utils.findRequiredViewAsType(source, R.id.edt_city, "field 'et_city'", TextView.class);
        target.tv_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'tv_email'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'tv_phone'", TextView.class);
        target.full_name = Utils.findRequiredViewAsType(source, R.id.name_field, "field 'full_name'", EditText.class);
        target.page_title = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'page_title'", TextView.class);
        target.circleImageView = Utils.findRequiredViewAsType(source, R.id.CircleImageView, "field 'circleImageView'", CircleImageView.class);
        target.change_photo = Utils.findRequiredViewAsType(source, R.id.change_photo, "field 'change_photo'", ImageView.class);
        // btn_submit and submit both take the view with id R.id.submit, so they hold the same
        // Button.
        target.btn_submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'btn_submit'", Button.class);
        target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
        target.change_password = Utils.findRequiredViewAsType(source, R.id.change_password, "field 'change_password'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", LinearLayout.class);
        target.course_of_interest = Utils.findRequiredViewAsType(source, R.id.course_of_interest_dropdown, "field 'course_of_interest'", TextView.class);
        target.rl_submit = Utils.findRequiredViewAsType(source, R.id.rl_submit, "field 'rl_submit'", RelativeLayout.class);
        target.mkLoader = Utils.findRequiredViewAsType(source, R.id.MKLoader, "field 'mkLoader'", MKLoader.class);
    }

    @Override
    public void unbind() {
        EditProfile target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the screen's references to its views.
        target.et_state = null;
        target.et_city = null;
        target.tv_email = null;
        target.tv_phone = null;
        target.full_name = null;
        target.page_title = null;
        target.circleImageView = null;
        target.change_photo = null;
        target.btn_submit = null;
        target.submit = null;
        target.close = null;
        target.change_password = null;
        target.progressBar = null;
        target.course_of_interest = null;
        target.rl_submit = null;
        target.mkLoader = null;
    }
}
