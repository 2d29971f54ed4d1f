/*
 * Lists the user's exams of interest from the getCoi call, keeping ids and names in two lists at
 * matching indexes. A tap stores that exam as the current one, restarts MainDashboard on a fresh
 * task and finishes this screen. The bottom button opens the popular-exams screen for adding more
 * exams.
 */
package com.app.EdugorillaTest1.Views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The user's exams of interest; a tap makes that exam the current one and reopens the dashboard.
 */
public class CoiView extends EduGorillaBaseAppCompatActivity {
    public ArrayList<Integer> ids = new ArrayList<>();
    public ArrayList<String> names = new ArrayList<>();
    public ArrayAdapter<String> adapter;
    public TextView tv_empty;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = showList(getString(R.string.my_exams), R.id.lv_items);
        tv_empty = findViewById(R.id.tv_empty);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            CommonMethods.setNewExam(this, ids.get(position), names.get(position));
            // Clearing the task removes the earlier dashboard and this screen, so the dashboard
            // starts afresh instead of returning to an old copy.
            startActivity(new Intent(this, MainDashboard.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        });
        findViewById(R.id.ll_bottom_action).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_bottom_action)).setText(getString(R.string.add_more_exams));
        findViewById(R.id.ll_bottom_action).setOnClickListener(v -> startActivity(new Intent(this, AllExamsPopularExamsForNewDesign.class)));
        loadCoi();
    }

    public void loadCoi() {
        // No settled step is passed. The shown step runs after parsing, so the empty text and the
        // list refresh reflect the parsed rows.
        enqueue(ApiClient.getInstance().getClient(false).create(ApiInterface.class).getCoi(), findViewById(R.id.ll_progress_layout), null, r -> {
            JSONArray coi = new JSONObject(r.getResult().getData()).getJSONArray("coi");
            for (int i = 0; i < coi.length(); i++) {
                // Each coi entry is an array of id, then name. The id goes through String.valueOf,
                // so either a number or a numeric string parses.
                ids.add(Integer.parseInt(String.valueOf(coi.getJSONArray(i).get(0))));
                names.add(coi.getJSONArray(i).getString(1));
            }
        }, () -> {
            tv_empty.setVisibility(names.isEmpty() ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
        });
    }
}
