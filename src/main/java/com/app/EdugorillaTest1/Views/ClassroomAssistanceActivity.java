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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Scheduled tests of this month that have not ended yet (the ones the dashboard badge counts).
 */
public class ClassroomAssistanceActivity extends EduGorillaBaseAppCompatActivity {
    public ArrayList<Map<String, String>> rows = new ArrayList<>();
    public SimpleAdapter adapter;
    public LinearLayout progress_layout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_list);
        ((TextView) findViewById(R.id.title_page)).setText(getString(R.string.upcoming_tests));
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        progress_layout = findViewById(R.id.ll_progress_layout);
        ListView listView = findViewById(R.id.lv_items);
        listView.setVisibility(View.VISIBLE);
        adapter = new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"name", "schedule"}, new int[]{android.R.id.text1, android.R.id.text2});
        listView.setAdapter(adapter);
        loadUpcomingTests();
    }

    public void loadUpcomingTests() {
        progress_layout.setVisibility(View.VISIBLE);
        JSONObject period = new JSONObject();
        try {
            period.put("period", new SimpleDateFormat("MM:yyyy").format(new Date()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), period.toString());
        ApiClient.getInstance().getClient(false).create(ApiInterface.class).getUpcomingTest(body).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progress_layout.setVisibility(View.GONE);
                try {
                    JSONArray tests = new JSONArray(ApiClient.getResponseModal(response.body()).getResult().getData());
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss+00");
                    formatter.setTimeZone(TimeZone.getTimeZone("IST"));
                    Date now = new Date();
                    for (int i = 0; i < tests.length(); i++) {
                        JSONObject test = tests.getJSONObject(i);
                        if (formatter.parse(test.getString("sch_end")).before(now)) continue;
                        Map<String, String> row = new HashMap<>();
                        row.put("name", test.optString("name"));
                        row.put("schedule", test.optString("sch_start") + " \u2013 " + test.getString("sch_end"));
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
                Toast.makeText(ClassroomAssistanceActivity.this, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
