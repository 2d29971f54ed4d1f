package com.app.EdugorillaTest1.Views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Tests of one package or test series (extras id, title). An unlocked test opens in the test
 * engine; a locked one leads to the cart for the package that holds it.
 */
public class BoughtL3Activity extends EduGorillaBaseAppCompatActivity {
    public int id;
    public ArrayList<JSONObject> tests = new ArrayList<>();
    public ArrayList<String> names = new ArrayList<>();
    public ArrayAdapter<String> adapter;
    public LinearLayout progress_layout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_list);
        id = getIntent().getIntExtra("id", 0);
        ((TextView) findViewById(R.id.title_page)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        progress_layout = findViewById(R.id.ll_progress_layout);
        ListView listView = findViewById(R.id.lv_items);
        listView.setVisibility(View.VISIBLE);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, row) -> {
            JSONObject test = tests.get(position);
            if (test.optBoolean("unlocked")) {
                startActivity(new Intent(this, MainTestEngine.class)
                        .putExtra("test_id", test.optInt("id")).putExtra("title", test.optString("name")));
            } else {
                startActivity(new Intent(this, CartActivity.class).putExtra("pack_id", String.valueOf(test.optInt("package", id))));
            }
        });
        loadTests();
    }

    public void loadTests() {
        progress_layout.setVisibility(View.VISIBLE);
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("action", "get_package_tests")
                .addFormDataPart("pack_id", String.valueOf(id)).build();
        ApiClient.getInstance().getClient(false).create(ApiInterface.class).androidGenericHandler(body).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                progress_layout.setVisibility(View.GONE);
                Response r = ApiClient.getResponseModal(response.body());
                try {
                    if (!r.getStatus()) {
                        Toast.makeText(BoughtL3Activity.this, r.getMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    JSONArray data = new JSONArray(r.getResult().getData());
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject test = data.getJSONObject(i);
                        tests.add(test);
                        names.add(test.optBoolean("unlocked") ? test.optString("name") : getString(R.string.test_locked, test.optString("name")));
                    }
                    findViewById(R.id.tv_empty).setVisibility(tests.isEmpty() ? View.VISIBLE : View.GONE);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progress_layout.setVisibility(View.GONE);
                Toast.makeText(BoughtL3Activity.this, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
