/*
 * Lists the tests of the package whose id arrives in the extras, fetched from the generic handler.
 * loadTests keeps each test's JSON in tests and its display label in names at the same index, so a
 * tap at a position reads the matching test. An unlocked test starts MainTestEngine with its id
 * and name; a locked one opens CartActivity for its package.
 */
package com.app.EdugorillaTest1.Views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.app.EdugorillaTest1.R;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Tests of one package or test series (extras id, title). An unlocked test opens in the test
 * engine; a locked one leads to the cart for the package that holds it.
 */
public class BoughtL3Activity extends EduGorillaBaseAppCompatActivity {
    /**
     * Package id from the extras; it is 0 when absent and is sent to the server as is.
     */
    public int id;
    public ArrayList<JSONObject> tests = new ArrayList<>();
    /**
     * Labels shown by the adapter, index-aligned with tests.
     */
    public ArrayList<String> names = new ArrayList<>();
    public ArrayAdapter<String> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getIntExtra("id", 0);
        ListView listView = showList(getIntent().getStringExtra("title"), R.id.lv_items);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, row) -> {
            JSONObject test = tests.get(position);
            if (test.optBoolean("unlocked")) {
                startActivity(new Intent(this, MainTestEngine.class)
                        .putExtra("test_id", test.optInt("id")).putExtra("title", test.optString("name")));
            } else {
                // The test's own package field is used when present; without one the current
                // package id is used. CartActivity reads pack_id as a string extra, which is why
                // String.valueOf is applied.
                startActivity(new Intent(this, CartActivity.class).putExtra("pack_id", String.valueOf(test.optInt("package", id))));
            }
        });
        loadTests();
    }

    public void loadTests() {
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("action", "get_package_tests")
                .addFormDataPart("pack_id", String.valueOf(id)).build();
        genericHandler(body, findViewById(R.id.ll_progress_layout), r -> {
            JSONArray data = new JSONArray(r.getResult().getData());
            for (int i = 0; i < data.length(); i++) {
                JSONObject test = data.getJSONObject(i);
                tests.add(test);
                // A locked test's name is wrapped in the test_locked string, so the user can tell
                // it apart before tapping.
                names.add(test.optBoolean("unlocked") ? test.optString("name") : getString(R.string.test_locked, test.optString("name")));
            }
            findViewById(R.id.tv_empty).setVisibility(tests.isEmpty() ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
        });
    }
}
