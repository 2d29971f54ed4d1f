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
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.google.gson.Gson;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Popular exams to prepare for; the chosen exam becomes the current one and is added to the
 * user's exams of interest (the adapter then opens CoiView).
 */
public class AllExamsPopularExamsForNewDesign extends EduGorillaBaseAppCompatActivity {
    public ArrayList<PopularExamModelForNewDesign> exams = new ArrayList<>();
    public ArrayList<Integer> exam_ids = new ArrayList<>();
    public PopularAdaterForNewDesign adapter;
    public LinearLayout progress_layout, ll_add_more_exam_btn;
    public TextView tv_empty;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_list);
        ((TextView) findViewById(R.id.title_page)).setText(getString(R.string.popular_exams));
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        progress_layout = findViewById(R.id.ll_progress_layout);
        tv_empty = findViewById(R.id.tv_empty);
        ll_add_more_exam_btn = findViewById(R.id.ll_bottom_action);
        TextView tv_add_more_exam = findViewById(R.id.tv_bottom_action);
        tv_add_more_exam.setText(getString(R.string.choose_an_exam));
        ll_add_more_exam_btn.setVisibility(View.VISIBLE);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PopularAdaterForNewDesign(exams, recyclerView, ll_add_more_exam_btn, tv_add_more_exam, this);
        recyclerView.setAdapter(adapter);

        ll_add_more_exam_btn.setOnClickListener(v -> {
            int chosen = adapter.previous_active_holder_position;
            if (chosen < 0 || !exams.get(chosen).getIsSelected()) {
                Toast.makeText(this, getString(R.string.choose_an_exam), Toast.LENGTH_SHORT).show();
                return;
            }
            CommonMethods.setNewExam(this, exam_ids.get(chosen), exams.get(chosen).getName());
            ArrayList<Integer> ids = new ArrayList<>();
            ids.add(exam_ids.get(chosen));
            adapter.getCoi(ids);
        });
        loadExams();
    }

    public void loadExams() {
        progress_layout.setVisibility(View.VISIBLE);
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("action", "get_popular_exams").build();
        ApiClient.getInstance().getClient(false).create(ApiInterface.class).androidGenericHandler(body).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                progress_layout.setVisibility(View.GONE);
                Response r = ApiClient.getResponseModal(response.body());
                try {
                    if (!r.getStatus()) {
                        Toast.makeText(AllExamsPopularExamsForNewDesign.this, r.getMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    JSONArray data = new JSONArray(r.getResult().getData());
                    Gson gson = new Gson();
                    for (int i = 0; i < data.length(); i++) {
                        exams.add(gson.fromJson(data.getJSONObject(i).toString(), PopularExamModelForNewDesign.class));
                        exam_ids.add(data.getJSONObject(i).getInt("id"));
                    }
                    tv_empty.setVisibility(exams.isEmpty() ? View.VISIBLE : View.GONE);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progress_layout.setVisibility(View.GONE);
                Toast.makeText(AllExamsPopularExamsForNewDesign.this, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
