package com.app.EdugorillaTest1.Views;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tests the user has attempted, with the score and date of each.
 */
public class Attmpted_test_activty extends EduGorillaBaseAppCompatActivity {
    public ArrayList<Map<String, String>> rows = new ArrayList<>();
    public SimpleAdapter adapter;
    public LinearLayout progress_layout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_list);
        ((TextView) findViewById(R.id.title_page)).setText(getString(R.string.attempted_tests));
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        progress_layout = findViewById(R.id.ll_progress_layout);
        ListView listView = findViewById(R.id.lv_items);
        listView.setVisibility(View.VISIBLE);
        adapter = new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"name", "detail"}, new int[]{android.R.id.text1, android.R.id.text2});
        listView.setAdapter(adapter);
        loadAttempted();
    }

    public void loadAttempted() {
        progress_layout.setVisibility(View.VISIBLE);
        ApiClient.getInstance().getClient(true).create(ApiInterface.class).getAttempted().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progress_layout.setVisibility(View.GONE);
                try {
                    JSONArray attempted = new JSONObject(ApiClient.getResponseModal(response.body()).getResult().getData()).getJSONArray("attempted");
                    for (int i = 0; i < attempted.length(); i++) {
                        JSONObject test = attempted.getJSONObject(i);
                        Map<String, String> row = new HashMap<>();
                        row.put("name", test.optString("name"));
                        row.put("detail", getString(R.string.score_on_date, test.optString("score"), test.optString("max_score"), test.optString("date")));
                        rows.add(row);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                findViewById(R.id.tv_empty).setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progress_layout.setVisibility(View.GONE);
                Toast.makeText(Attmpted_test_activty.this, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
