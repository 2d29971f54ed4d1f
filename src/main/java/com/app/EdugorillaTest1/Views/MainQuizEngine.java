/*
 * Shows the quiz list for the exam id that CommonMethods stores: onCreate binds views and reads
 * that id, and getDataExam runs both from onCreate and from every onResume. Each fetch shows the
 * progress layout, parses the result data with Gson into the static l3Obj and, when it holds
 * quizzes, attaches a fresh QuizListAdapter to the recycler. flagLoaded becomes true when a
 * non-empty list is shown and false when a request fails; a null body or an empty list leaves it
 * unchanged.
 */
package com.app.EdugorillaTest1.Views;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.Adapter.QuizListAdapter;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Modals.L3Obj;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;

import com.google.gson.Gson;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;

public class MainQuizEngine extends AppCompatActivity {
    /**
     * Static, so the last parsed response is held at class level and outlives this instance; each
     * successful parse replaces it.
     */
    public static L3Obj l3Obj;
    public Context context;
    public RecyclerView.LayoutManager layoutManager;
    public RecyclerView.Adapter mAdapter;
    public int exam_id;
    public Boolean flagLoaded = false;
    @BindView(R.id.recycler_test)
    public RecyclerView recyclerQuizList;
    @BindView(R.id.ll_progress_layout)
    public LinearLayout ll_progress_layout;
    @BindView(R.id.iv_close)
    public ImageView close;
    @BindView(R.id.title_page)
    public TextView title_page;

    /**
     * Shows the progress layout and hides the list, then fetches the quiz list for examId; both
     * callbacks hide the progress layout again.
     */
    private void getDataExam(int examId) {
        ll_progress_layout.setVisibility(View.VISIBLE);
        recyclerQuizList.setVisibility(View.GONE);
        ApiInterface apiService =
                ApiClient.getInstance().getClient(true).create(ApiInterface.class);
        Call<String> call = apiService.getL3(examId);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                // Hidden before the null check so a missing body, which Retrofit gives for non-2xx
                // replies, still clears the progress layout; the list then stays gone as set at
                // the start of the fetch.
                ll_progress_layout.setVisibility(View.GONE);
                String responseBody = response.body();
                if (responseBody == null) {
                    return;
                }
                Response responseModal = ApiClient.getResponseModal(responseBody);
                l3Obj = new Gson().fromJson(responseModal.getResult().getData(), L3Obj.class);
                // A null or empty quiz list keeps the recycler gone, and nothing else is shown in
                // its place.
                if (l3Obj.getQuizLists() == null || l3Obj.getQuizLists().size() <= 0) {
                    recyclerQuizList.setVisibility(View.GONE);
                } else {
                    recyclerQuizList.setVisibility(View.VISIBLE);
                    // Each fill builds a new adapter and layout manager, so a refetch replaces the
                    // previous list rather than adding to it.
                    mAdapter = new QuizListAdapter(context, l3Obj.getQuizLists());
                    layoutManager = new LinearLayoutManager(context);
                    recyclerQuizList.setHasFixedSize(true);
                    recyclerQuizList.setLayoutManager(layoutManager);
                    recyclerQuizList.setAdapter(mAdapter);
                    flagLoaded = true;
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                flagLoaded = false;
                ll_progress_layout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_quiz_engine);
        ButterKnife.bind(this);
        context = MainQuizEngine.this;
        title_page.setText(getResources().getString(R.string.latest_quizzes));
        // Read once here; onResume reuses this value rather than reading it again.
        exam_id = CommonMethods.getExamId(Objects.requireNonNull(context));
        getDataExam(exam_id);
        close.setOnClickListener((v) -> {
            finish();
        });
    }

    /**
     * onResume also follows onCreate on first start, so the first display sends two requests, and
     * every later return to the screen fetches again.
     */
    @Override
    public void onResume() {
        super.onResume();
        getDataExam(exam_id);
    }
}
