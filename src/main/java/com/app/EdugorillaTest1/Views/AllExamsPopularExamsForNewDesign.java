/*
 * Lists popular exams fetched from the generic handler and lets the user confirm one with the
 * bottom button. onCreate builds the list and adapter over the shared exams list. loadExams then
 * appends the parsed rows to exams and their ids to exam_ids in the same order, so one position
 * indexes both lists. The bottom button reads the adapter's chosen position, stores that exam as
 * the current one through CommonMethods.setNewExam, and hands its id to adapter.getCoi.
 */
package com.app.EdugorillaTest1.Views;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Adapter.PopularAdaterForNewDesign;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Modals.PopularExamModelForNewDesign;
import com.app.EdugorillaTest1.R;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import org.json.JSONArray;

/**
 * Popular exams to prepare for; the chosen exam becomes the current one and is added to the
 * user's exams of interest (the adapter then opens CoiView).
 */
public class AllExamsPopularExamsForNewDesign extends EduGorillaBaseAppCompatActivity {
    /**
     * The adapter is given this same list, so loadExams only appends rows and then notifies.
     */
    public ArrayList<PopularExamModelForNewDesign> exams = new ArrayList<>();
    /**
     * Ids parallel to exams: entry i is the id of exams.get(i), read from the same JSON array.
     */
    public ArrayList<Integer> exam_ids = new ArrayList<>();
    public PopularAdaterForNewDesign adapter;
    public LinearLayout ll_add_more_exam_btn;
    public TextView tv_empty;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = showList(getString(R.string.popular_exams), R.id.recyclerview);
        tv_empty = findViewById(R.id.tv_empty);
        ll_add_more_exam_btn = findViewById(R.id.ll_bottom_action);
        TextView tv_add_more_exam = findViewById(R.id.tv_bottom_action);
        tv_add_more_exam.setText(getString(R.string.choose_an_exam));
        ll_add_more_exam_btn.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PopularAdaterForNewDesign(exams, recyclerView, ll_add_more_exam_btn, tv_add_more_exam, this);
        recyclerView.setAdapter(adapter);

        ll_add_more_exam_btn.setOnClickListener(v -> {
            // The adapter's record of the tapped row; a negative value means nothing has been
            // tapped yet.
            int chosen = adapter.previous_active_holder_position;
            // Both checks are needed. With no position, or with a row whose selection was cleared,
            // only the hint shows.
            if (chosen < 0 || !exams.get(chosen).getIsSelected()) {
                Toast.makeText(this, getString(R.string.choose_an_exam), Toast.LENGTH_SHORT).show();
                return;
            }
            CommonMethods.setNewExam(this, exam_ids.get(chosen), exams.get(chosen).getName());
            // getCoi takes a list, so the single chosen id is wrapped in one.
            ArrayList<Integer> ids = new ArrayList<>();
            ids.add(exam_ids.get(chosen));
            adapter.getCoi(ids);
        });
        loadExams();
    }

    public void loadExams() {
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("action", "get_popular_exams").build();
        genericHandler(body, findViewById(R.id.ll_progress_layout), r -> {
            // The answer's data is parsed twice: once into models, and once as a raw array for the
            // id field.
            exams.addAll(CommonMethods.jsonRows(r.getResult().getData(), PopularExamModelForNewDesign.class));
            JSONArray data = new JSONArray(r.getResult().getData());
            for (int i = 0; i < data.length(); i++) {
                exam_ids.add(data.getJSONObject(i).getInt("id"));
            }
            // An empty answer shows the empty-state text instead of a blank list.
            tv_empty.setVisibility(exams.isEmpty() ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
        });
    }
}
