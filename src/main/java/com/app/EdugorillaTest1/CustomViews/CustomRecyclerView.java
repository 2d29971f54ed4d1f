package com.app.EdugorillaTest1.CustomViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView of the news and current-affairs lists.
 */
public class CustomRecyclerView extends RecyclerView {

    /**
     * Only the XML constructor exists, so this view is inflated from layouts and cannot be built
     * from a Context alone.
     */
    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
