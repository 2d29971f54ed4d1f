/*
 * Shows one card per video course. onCreateView wires a RecyclerView to an adapter over the shared
 * courses list, then starts one request per id in the hosting MainDashboard's video_courses_array.
 * Each response goes through loadCourse, which parses it into a course entry, appends it to
 * courses and tells the adapter to redraw. Cards therefore appear in the order the responses
 * arrive, not the order of the ids. The host must be a MainDashboard, because the activity is cast
 * to it.
 */
package com.app.EdugorillaTest1.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Adapter.MultipleVideoCoursesAdapter;
import com.app.EdugorillaTest1.Modals.MultipleVideoCoursesModal;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.app.EdugorillaTest1.Views.MainDashboard;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Video tab when the exam has several video courses (the dashboard's video_courses_array): one
 * card per course; a tap opens its lectures.
 */
public class MultipleVideoCourseFragment extends DashboardTabFragment {
    /**
     * Backing list shared with the adapter; loadCourse appends to it, so the adapter sees new
     * entries without being rebuilt.
     */
    public ArrayList<MultipleVideoCoursesModal> courses = new ArrayList<>();
    public MultipleVideoCoursesAdapter adapter;

    public MultipleVideoCourseFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateList(inflater, container, R.id.recyclerview);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter must exist before any request starts, because each response calls
        // adapter.notifyDataSetChanged.
        adapter = new MultipleVideoCoursesAdapter(getContext(), courses);
        recyclerView.setAdapter(adapter);
        JSONArray ids = ((MainDashboard) getActivity()).video_courses_array;
        for (int i = 0; i < ids.length(); i++) {
            // optInt yields 0 for an entry that is not a number, so such an entry still sends a
            // request, with id 0.
            loadCourse(ids.optInt(i));
        }
        return view;
    }

    /**
     * Course details are positional: [0] id, [1] name, [3] image path, [6] lecture rows.
     */
    public void loadCourse(int course_id) {
        ApiClient.getInstance().getClient(false).create(ApiInterface.class).getVideoCoursesList(course_id).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Response responseModal = ApiClient.getResponseModal(response.body());
                try {
                    // A false status drops this course with no card and no message.
                    if (!responseModal.getStatus()) return;
                    JSONArray details = new JSONObject(responseModal.getResult().getData()).getJSONArray("video_course_details");
                    MultipleVideoCoursesModal course = new MultipleVideoCoursesModal();
                    course.package_id = details.getInt(0);
                    course.video_package_name = details.getString(1);
                    course.video_package_image_url = details.getString(3);
                    // Only the count of lecture rows is kept; for example, a details[6] holding 12
                    // rows gives total_video_lectures 12.
                    course.total_video_lectures = details.getJSONArray(6).length();
                    // The course is added only after every field has parsed, so a response that
                    // fails partway leaves the list unchanged.
                    courses.add(course);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A network failure adds no card and shows nothing to the user.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }
}
