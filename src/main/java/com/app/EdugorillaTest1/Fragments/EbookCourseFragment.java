package com.app.EdugorillaTest1.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Adapter.EbookCourseAdapter;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.Modals.TestModals.EbookCourseModal;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.app.EdugorillaTest1.Views.MainDashboard;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Ebook tab when the exam has several ebook courses: a grid of the courses.
 */
public class EbookCourseFragment extends Fragment {
    public ArrayList<EbookCourseModal> courses = new ArrayList<>();
    public EbookCourseAdapter adapter;
    public View progress_layout, tv_empty;

    public EbookCourseFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainDashboard) ((MainDashboard) context).callBackFromFragmentOnAttach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.screen_list, container, false);
        view.findViewById(R.id.screen_header).setVisibility(View.GONE);
        progress_layout = view.findViewById(R.id.ll_progress_layout);
        tv_empty = view.findViewById(R.id.tv_empty);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new EbookCourseAdapter(getContext(), courses);
        recyclerView.setAdapter(adapter);
        loadCourses();
        return view;
    }

    /**
     * Rows of the answer: [course id, name, image path].
     */
    public void loadCourses() {
        progress_layout.setVisibility(View.VISIBLE);
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("action", "get_ebook_courses_with_l2_id")
                .addFormDataPart("l2_id", String.valueOf(CommonMethods.getExamId(getContext()))).build();
        ApiClient.getInstance().getClient(false).create(ApiInterface.class).androidGenericHandler(body).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                progress_layout.setVisibility(View.GONE);
                Response r = ApiClient.getResponseModal(response.body());
                try {
                    if (r.getStatus()) {
                        JSONArray rows = new JSONArray(r.getResult().getData());
                        for (int i = 0; i < rows.length(); i++) {
                            JSONArray row = rows.getJSONArray(i);
                            EbookCourseModal course = new EbookCourseModal();
                            course.ebook_course_id = row.getInt(0);
                            course.ebook_course_name = row.getString(1);
                            course.ebook_course_image_url = row.getString(2);
                            courses.add(course);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tv_empty.setVisibility(courses.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progress_layout.setVisibility(View.GONE);
            }
        });
    }
}
