/*
 * Ebook tab for an exam with several ebook courses. It shows them in a two-column grid and loads
 * them from the generic handler action get_ebook_courses_with_l2_id. inflateList sets up the
 * progress and empty views before loadRows uses them. The parse lambda fills courses, and the
 * adapter is refreshed after that.
 */
package com.app.EdugorillaTest1.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Adapter.EbookCourseAdapter;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Modals.TestModals.EbookCourseModal;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import org.json.JSONArray;

/**
 * Ebook tab when the exam has several ebook courses: a grid of the courses.
 */
public class EbookCourseFragment extends DashboardTabFragment {
    /**
     * Shared with the adapter by reference. Rows added here show once notifyDataSetChanged runs.
     */
    public ArrayList<EbookCourseModal> courses = new ArrayList<>();
    public EbookCourseAdapter adapter;

    public EbookCourseFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before loadRows, because that method uses the progress_layout and tv_empty
        // found here.
        View view = inflateList(inflater, container, R.id.recyclerview);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        // Two cards per row of the grid.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new EbookCourseAdapter(getContext(), courses);
        recyclerView.setAdapter(adapter);
        // Started on every view creation.
        loadCourses();
        return view;
    }

    /**
     * Rows of the answer: [course id, name, image path].
     */
    public void loadCourses() {
        // Form fields: the action name, plus the current exam id from CommonMethods.getExamId sent
        // as l2_id.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("action", "get_ebook_courses_with_l2_id")
                .addFormDataPart("l2_id", String.valueOf(CommonMethods.getExamId(getContext()))).build();
        // loadRows shows progress, runs the parse lambda on the reply, shows the empty text if
        // courses is still empty, then refreshes the adapter.
        loadRows(ApiClient.getInstance().getClient(false).create(ApiInterface.class).androidGenericHandler(body), courses, answer -> {
            // A false status adds no rows, so the empty text appears.
            if (!answer.getStatus()) return;
            // data is a JSON array of arrays. For example, [[5,"Physics","img/p.png"]] gives one
            // course with id 5, name "Physics" and image path "img/p.png".
            JSONArray rows = new JSONArray(answer.getResult().getData());
            for (int i = 0; i < rows.length(); i++) {
                JSONArray row = rows.getJSONArray(i);
                EbookCourseModal course = new EbookCourseModal();
                // getInt throws if the first cell is not a number. loadRows catches that, and rows
                // parsed before the bad one stay in the list.
                course.ebook_course_id = row.getInt(0);
                course.ebook_course_name = row.getString(1);
                course.ebook_course_image_url = row.getString(2);
                courses.add(course);
            }
        }, adapter::notifyDataSetChanged);
    }
}
