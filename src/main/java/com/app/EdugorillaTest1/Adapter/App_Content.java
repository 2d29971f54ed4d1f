package com.app.EdugorillaTest1.Adapter;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/**
 * Exam names shown as cells of the landing screen's two-column grid.
 */
public class App_Content extends SimpleRowAdapter<String> {

    public App_Content(ArrayList<String> data, Context context) {
        super(context, data);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText(list.get(position));
        // The subtitle is hidden, so a cell shows only the exam name.
        holder.subtitle.setVisibility(View.GONE);
    }
}
