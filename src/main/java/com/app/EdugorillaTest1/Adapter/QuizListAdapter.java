package com.app.EdugorillaTest1.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.app.EdugorillaTest1.Views.MainTestEngine;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Latest quizzes of the exam; a tap starts the quiz in the test engine. Items are read by their
 * JSON keys (id, name), whatever class the quiz list holds.
 */
public class QuizListAdapter extends SimpleRowAdapter<Object> {
    public Gson gson = new Gson();

    public QuizListAdapter(Context context, List<?> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each item is turned into a JSON tree, so any class works if its serialized form is an
        // object. An item that is not an object throws here.
        JsonObject quiz = gson.toJsonTree(list.get(position)).getAsJsonObject();
        // A missing name shows as an empty title.
        String name = quiz.has("name") ? quiz.get("name").getAsString() : "";
        holder.title.setText(name);
        holder.subtitle.setVisibility(View.GONE);
        // id must be present and numeric. It is read only when the row is tapped.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, MainTestEngine.class)
                .putExtra("test_id", quiz.get("id").getAsInt()).putExtra("title", name)));
    }
}
