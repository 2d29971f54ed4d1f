/*
 * Looks up seven views by resource id under a root view and stores them in the activity's fields,
 * then sets those fields back to null on unbind. The one-argument constructor searches the
 * window's decor view; the other accepts any root. Each lookup uses ButterKnife's required-view
 * helper, so a missing view or one of the wrong type fails when binding rather than later.
 */
package com.app.EdugorillaTest1.Views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.EdugorillaTest1.R;

/**
 * Binds the views of the MultiplePaymentActivity layout to its fields.
 */
public class MultiplePaymentActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; it is null afterwards, which is how a second unbind
     * is detected.
     */
    public MultiplePaymentActivity target;

    public MultiplePaymentActivity_ViewBinding(MultiplePaymentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MultiplePaymentActivity_ViewBinding(MultiplePaymentActivity target, View source) {
        this.target = target;

        target.iv_paytm = Utils.findRequiredViewAsType(source, R.id.iv_paytm, "field 'iv_paytm'", CardView.class);
        target.iv_cod = Utils.findRequiredViewAsType(source, R.id.iv_cod, "field 'iv_cod'", CardView.class);
        target.iv_razor_pay = Utils.findRequiredViewAsType(source, R.id.iv_razor_pay, "field 'iv_razor_pay'", CardView.class);
        target.iv_payu = Utils.findRequiredViewAsType(source, R.id.iv_payu, "field 'iv_payu'", CardView.class);
        target.main_container = Utils.findRequiredViewAsType(source, R.id.main_containerr, "field 'main_container'", LinearLayout.class);
        target.page_title = Utils.findRequiredViewAsType(source, R.id.title_page, "field 'page_title'", TextView.class);
        target.close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'close'", ImageView.class);
    }

    @Override
    public void unbind() {
        MultiplePaymentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this binding cannot unbind the same activity twice.
        this.target = null;

        target.iv_paytm = null;
        target.iv_cod = null;
        target.iv_razor_pay = null;
        target.iv_payu = null;
        target.main_container = null;
        target.page_title = null;
        target.close = null;
    }
}
