package com.app.EdugorillaTest1.Helpers;

import android.app.Activity;
import android.view.View;

/**
 * Ties a progress view of the activity to a click listener; a null view means there is none.
 */
public class Progress_Bar_Helper {

    public Progress_Bar_Helper(Activity activity, View progressView, OnProgressClick onProgressClick) {
        if (progressView != null) {
            // The click listener gets the clicked View, passed on as an Object.
            progressView.setOnClickListener(onProgressClick::onClick);
        }
    }

    public interface OnProgressClick {
        void onClick(Object o);
    }
}
