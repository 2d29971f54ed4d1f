/*
 * Base adapter for rows inflated from item_simple_row. Subclasses implement only onBindViewHolder,
 * filling title and subtitle from list.get(position). Item count and view creation come from here.
 */
package com.app.EdugorillaTest1.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.R;

import java.util.List;

/**
 * Rows of item_simple_row (a title over a subtitle), one per item of list.
 */
public abstract class SimpleRowAdapter<T> extends RecyclerView.Adapter<SimpleRowAdapter.ViewHolder> {
    public Context context;
    /**
     * The list is kept by reference, not copied, so callers that change it must notify the
     * adapter.
     */
    public List<? extends T> list;

    public SimpleRowAdapter(Context context, List<? extends T> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself, while parent
        // still supplies the layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_simple_row, parent, false));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title, subtitle;

        public ViewHolder(View itemView) {
            super(itemView);
            // Both views are looked up once per holder. findViewById returns null if the layout
            // lacks either id.
            title = itemView.findViewById(R.id.tv_row_title);
            subtitle = itemView.findViewById(R.id.tv_row_subtitle);
        }
    }
}
