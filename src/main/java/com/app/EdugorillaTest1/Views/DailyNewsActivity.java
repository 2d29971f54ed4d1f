package com.app.EdugorillaTest1.Views;

import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.EdugorillaTest1.Adapter.DailyNewsAdapter;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Modals.DailyNewsModals;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.app.EdugorillaTest1.databinding.ActivityDailyNewsBinding;
import com.google.gson.Gson;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Daily news of the current exam.
 */
public class DailyNewsActivity extends EduGorillaBaseAppCompatActivity {
    public ArrayList<DailyNewsModals> list = new ArrayList<>();
    public DailyNewsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDailyNewsBinding binding = ActivityDailyNewsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getString(R.string.daily_news));
        adapter = new DailyNewsAdapter(list, this);
        binding.recyclerviewDetail.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerviewDetail.setAdapter(adapter);
        list.add(null);
        adapter.notifyDataSetChanged();
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("action", "get_daily_news")
                .addFormDataPart("l2_id", String.valueOf(CommonMethods.getExamId(this))).build();
        ApiClient.getInstance().getClient(false).create(ApiInterface.class).androidGenericHandler(body).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                list.clear();
                Response r = ApiClient.getResponseModal(response.body());
                try {
                    if (r.getStatus()) {
                        JSONArray data = new JSONArray(r.getResult().getData());
                        for (int i = 0; i < data.length(); i++) {
                            list.add(new Gson().fromJson(data.getJSONObject(i).toString(), DailyNewsModals.class));
                        }
                    } else {
                        Toast.makeText(DailyNewsActivity.this, r.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                list.clear();
                adapter.notifyDataSetChanged();
                Toast.makeText(DailyNewsActivity.this, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
