package com.app.EdugorillaTest1.Views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's exams of interest; a tap makes that exam the current one and reopens the dashboard.
 */
public class CoiView extends EduGorillaBaseAppCompatActivity {
    public ArrayList<Integer> ids = new ArrayList<>();
    public ArrayList<String> names = new ArrayList<>();
    public ArrayAdapter<String> adapter;
    public LinearLayout progress_layout;
    public TextView tv_empty;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_list);
        ((TextView) findViewById(R.id.title_page)).setText(getString(R.string.my_exams));
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        progress_layout = findViewById(R.id.ll_progress_layout);
        tv_empty = findViewById(R.id.tv_empty);
        ListView listView = findViewById(R.id.lv_items);
        listView.setVisibility(View.VISIBLE);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            CommonMethods.setNewExam(this, ids.get(position), names.get(position));
            startActivity(new Intent(this, MainDashboard.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        });
        findViewById(R.id.ll_bottom_action).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_bottom_action)).setText(getString(R.string.add_more_exams));
        findViewById(R.id.ll_bottom_action).setOnClickListener(v -> startActivity(new Intent(this, AllExamsPopularExamsForNewDesign.class)));
        loadCoi();
    }

    public void loadCoi() {
        progress_layout.setVisibility(View.VISIBLE);
        ApiClient.getInstance().getClient(false).create(ApiInterface.class).getCoi().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progress_layout.setVisibility(View.GONE);
                try {
                    JSONArray coi = new JSONObject(ApiClient.getResponseModal(response.body()).getResult().getData()).getJSONArray("coi");
                    for (int i = 0; i < coi.length(); i++) {
                        ids.add(Integer.parseInt(String.valueOf(coi.getJSONArray(i).get(0))));
                        names.add(coi.getJSONArray(i).getString(1));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tv_empty.setVisibility(names.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progress_layout.setVisibility(View.GONE);
                Toast.makeText(CoiView.this, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
