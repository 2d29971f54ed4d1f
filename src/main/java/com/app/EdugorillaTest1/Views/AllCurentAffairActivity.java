package com.app.EdugorillaTest1.Views;

import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.EdugorillaTest1.Adapter.CurrentaffairAdapter;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Modals.CurrentaffairModals;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.app.EdugorillaTest1.databinding.ActivityAllCurentAffairBinding;
import com.google.gson.Gson;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Current affairs of the current exam; a tap opens the article.
 */
public class AllCurentAffairActivity extends EduGorillaBaseAppCompatActivity {
    public ArrayList<CurrentaffairModals> list = new ArrayList<>();
    public CurrentaffairAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAllCurentAffairBinding binding = ActivityAllCurentAffairBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getString(R.string.current_affairs));
        adapter = new CurrentaffairAdapter(list, this);
        binding.recyclerviewDetail.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerviewDetail.setAdapter(adapter);
        list.add(null);
        adapter.notifyDataSetChanged();
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("action", "get_current_affairs")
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
                            list.add(new Gson().fromJson(data.getJSONObject(i).toString(), CurrentaffairModals.class));
                        }
                    } else {
                        Toast.makeText(AllCurentAffairActivity.this, r.getMsg(), Toast.LENGTH_SHORT).show();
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
                Toast.makeText(AllCurentAffairActivity.this, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
