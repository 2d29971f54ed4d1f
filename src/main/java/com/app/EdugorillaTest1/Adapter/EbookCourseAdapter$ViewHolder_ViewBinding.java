/*
 * Binds the four views of an ebook course grid cell to EbookCourseAdapter.ViewHolder. They are the
 * package name text, a ShapeableImageView for the cover, a ProgressBar and the enclosing CardView.
 * The constructor fills the holder's fields from the inflated cell, and unbind sets them to null.
 */
package com.app.EdugorillaTest1.Adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.EdugorillaTest1.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binds the views of the EbookCourseAdapter.ViewHolder row to its fields.
 */
public class EbookCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
    public EbookCourseAdapter.ViewHolder target;

    /**
     * Each lookup fails if its id is absent from source or its type does not match, so the cell
     * layout must hold all four views.
     */
    public EbookCourseAdapter$ViewHolder_ViewBinding(EbookCourseAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tv_ebook_package_name = Utils.findRequiredViewAsType(source, R.id.tv_ebook_package_name, "field 'tv_ebook_package_name'", TextView.class);
        target.ic_ebook_image = Utils.findRequiredViewAsType(source, R.id.ic_ebook_image, "field 'ic_ebook_image'", ShapeableImageView.class);
        target.iv_progress = Utils.findRequiredViewAsType(source, R.id.iv_progress, "field 'iv_progress'", ProgressBar.class);
        target.ebook_card_view = Utils.findRequiredViewAsType(source, R.id.ebook_card_view, "field 'ebook_card_view'", CardView.class);
    }

    @Override
    public void unbind() {
        EbookCourseAdapter.ViewHolder target = this.target;
        // Guards against a second unbind, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_ebook_package_name = null;
        target.ic_ebook_image = null;
        target.iv_progress = null;
        target.ebook_card_view = null;
    }
}
