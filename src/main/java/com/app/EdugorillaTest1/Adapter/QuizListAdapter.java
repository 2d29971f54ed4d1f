package com.app.EdugorillaTest1.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Views.MainTestEngine;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Latest quizzes of the exam; a tap starts the quiz in the test engine. Items are read by their
 * JSON keys (id, name), whatever class the quiz list holds.
 */
public class QuizListAdapter extends RecyclerView.Adapter<QuizListAdapter.ViewHolder> {
    public Context context;
    public List<?> list;
    public Gson gson = new Gson();

    public QuizListAdapter(Context context, List<?> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_simple_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JsonObject quiz = gson.toJsonTree(list.get(position)).getAsJsonObject();
        String name = quiz.has("name") ? quiz.get("name").getAsString() : "";
        holder.title.setText(name);
        holder.subtitle.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, MainTestEngine.class)
                .putExtra("test_id", quiz.get("id").getAsInt()).putExtra("title", name)));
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
