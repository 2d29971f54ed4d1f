package com.app.EdugorillaTest1.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Modals.ExamupdatesModel;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Views.AppWebView;

import java.util.ArrayList;

/**
 * Exam update notices: title and date; a tap opens the notice's page.
 */
public class ExamUpdatesAdapter extends RecyclerView.Adapter<ExamUpdatesAdapter.ViewHolder> {
    public Context context;
    public ArrayList<ExamupdatesModel> list;

    public ExamUpdatesAdapter(Context context, ArrayList<ExamupdatesModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_simple_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ExamupdatesModel model = list.get(position);
        holder.title.setText(model.getTitle());
        holder.subtitle.setText(model.getDate());
        holder.itemView.setOnClickListener(v -> {
            if (model.getUrl() == null || model.getUrl().isEmpty()) return;
            context.startActivity(new Intent(context, AppWebView.class)
                    .putExtra("url", model.getUrl()).putExtra("title", model.getTitle()));
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title, subtitle;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_row_title);
            subtitle = itemView.findViewById(R.id.tv_row_subtitle);
        }
    }
}
