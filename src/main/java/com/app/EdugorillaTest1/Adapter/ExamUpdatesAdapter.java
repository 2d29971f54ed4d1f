/*
 * Lists exam update notices, each row showing a title with its date. A tap on a row opens its URL
 * in AppWebView, with the title as the screen title.
 */
package com.app.EdugorillaTest1.Adapter;

import android.content.Context;
import android.content.Intent;

import com.app.EdugorillaTest1.Modals.ExamupdatesModel;
import com.app.EdugorillaTest1.Views.AppWebView;

import java.util.ArrayList;

/**
 * Exam update notices: title and date; a tap opens the notice's page.
 */
public class ExamUpdatesAdapter extends SimpleRowAdapter<ExamupdatesModel> {

    public ExamUpdatesAdapter(Context context, ArrayList<ExamupdatesModel> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ExamupdatesModel model = list.get(position);
        holder.title.setText(model.getTitle());
        holder.subtitle.setText(model.getDate());
        // The listener is set again on every bind, so a recycled row always opens the notice it
        // now shows.
        holder.itemView.setOnClickListener(v -> {
            // A null or empty URL makes the tap do nothing, so no web screen opens without an
            // address.
            if (model.getUrl() == null || model.getUrl().isEmpty()) return;
            context.startActivity(new Intent(context, AppWebView.class)
                    .putExtra("url", model.getUrl()).putExtra("title", model.getTitle()));
        });
    }
}
