/*
 * Binds the name text and the card of an ebook dialog row to
 * EbookAdapter.EbookDialogLayoutViewHolder, and clears them again on unbind. The field names and
 * ids differ here: ebook_name is read from R.id.ebook_name1, and ebook_card from
 * R.id.parent_cardii.
 */
package com.app.EdugorillaTest1.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.EdugorillaTest1.R;

/**
 * Binds the views of the EbookAdapter.EbookDialogLayoutViewHolder row to its fields.
 */
public class EbookAdapter$EbookDialogLayoutViewHolder_ViewBinding implements Unbinder {
    public EbookAdapter.EbookDialogLayoutViewHolder target;

    public EbookAdapter$EbookDialogLayoutViewHolder_ViewBinding(EbookAdapter.EbookDialogLayoutViewHolder target, View source) {
        this.target = target;

        // Fails at bind time if the row has no view with that id, or if the view is not a
        // TextView.
        target.ebook_name = Utils.findRequiredViewAsType(source, R.id.ebook_name1, "field 'ebook_name'", TextView.class);
        target.ebook_card = Utils.findRequiredViewAsType(source, R.id.parent_cardii, "field 'ebook_card'", CardView.class);
    }

    @Override
    public void unbind() {
        EbookAdapter.EbookDialogLayoutViewHolder target = this.target;
        // Clearing target first means a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ebook_name = null;
        target.ebook_card = null;
    }
}
