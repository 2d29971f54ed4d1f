/*
 * Binds the four views of an ebook course row to the fields of
 * EbookAdapter.EbookCourseLayoutViewHolder. The constructor finds each view in the row by id and
 * stores it in the holder, and unbind sets those fields back to null. Note that ebook_card is read
 * from R.id.parent_cardii, not from an id matching its name.
 */
package com.app.EdugorillaTest1.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.EdugorillaTest1.R;

/**
 * Binds the views of the EbookAdapter.EbookCourseLayoutViewHolder row to its fields.
 */
public class EbookAdapter$EbookCourseLayoutViewHolder_ViewBinding implements Unbinder {
    public EbookAdapter.EbookCourseLayoutViewHolder target;

    /**
     * findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
     * field name is used in that error.
     */
    public EbookAdapter$EbookCourseLayoutViewHolder_ViewBinding(EbookAdapter.EbookCourseLayoutViewHolder target, View source) {
        this.target = target;

        target.ebook_name = Utils.findRequiredViewAsType(source, R.id.ebook_name, "field 'ebook_name'", TextView.class);
        target.ebook_card = Utils.findRequiredViewAsType(source, R.id.parent_cardii, "field 'ebook_card'", CardView.class);
        target.iv_locked = Utils.findRequiredViewAsType(source, R.id.iv_locked, "field 'iv_locked'", LinearLayout.class);
        target.open_pdf_view = Utils.findRequiredViewAsType(source, R.id.open_pdf_view, "field 'open_pdf_view'", TextView.class);
    }

    @Override
    public void unbind() {
        EbookAdapter.EbookCourseLayoutViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ebook_name = null;
        target.ebook_card = null;
        target.iv_locked = null;
        target.open_pdf_view = null;
    }
}
