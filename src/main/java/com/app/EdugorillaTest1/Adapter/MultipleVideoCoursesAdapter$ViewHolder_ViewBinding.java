/*
 * Binds the views of a video course row to MultipleVideoCoursesAdapter.ViewHolder. The row has a
 * cover image, the package name, the lecture count text and a ProgressBar. The constructor looks
 * each one up by id in the inflated row, and unbind sets all four fields back to null.
 */
package com.app.EdugorillaTest1.Adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.EdugorillaTest1.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binds the views of the MultipleVideoCoursesAdapter.ViewHolder row to its fields.
 */
public class MultipleVideoCoursesAdapter$ViewHolder_ViewBinding implements Unbinder {
    public MultipleVideoCoursesAdapter.ViewHolder target;

    /**
     * findRequiredViewAsType throws when the id is missing or the view has a different class. The
     * string names the field in that message.
     */
    public MultipleVideoCoursesAdapter$ViewHolder_ViewBinding(MultipleVideoCoursesAdapter.ViewHolder target, View source) {
        this.target = target;

        target.iv_video_course = Utils.findRequiredViewAsType(source, R.id.iv_video_course, "field 'iv_video_course'", ShapeableImageView.class);
        target.tv_video_package_name = Utils.findRequiredViewAsType(source, R.id.tv_video_package_name, "field 'tv_video_package_name'", TextView.class);
        target.tv_total_video_lectures = Utils.findRequiredViewAsType(source, R.id.tv_total_video_lectures, "field 'tv_total_video_lectures'", TextView.class);
        target.iv_progress = Utils.findRequiredViewAsType(source, R.id.iv_progress, "field 'iv_progress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        MultipleVideoCoursesAdapter.ViewHolder target = this.target;
        // target is nulled on the first unbind, so calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_video_course = null;
        target.tv_video_package_name = null;
        target.tv_total_video_lectures = null;
        target.iv_progress = null;
    }
}
