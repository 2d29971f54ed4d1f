/*
 * Lists the current exam's test series as plain text rows; a tap opens BoughtL3Activity with the
 * tapped series' id and name. loadTestSeries hands the getL3 request to the shared loadRows helper
 * with a parse step and a completion step. The parse step fills the parallel ids and names lists
 * from the l3 array, and the completion step notifies the adapter.
 */
package com.app.EdugorillaTest1.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.app.EdugorillaTest1.Views.BoughtL3Activity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Tests tab: the test series of the current exam; a tap lists the series' tests.
 */
public class MyTestFragment extends DashboardTabFragment {
    /**
     * Parallel to names: index i in both lists describes the same series, and the click handler
     * relies on that when it reads both at the tapped position.
     */
    public ArrayList<Integer> ids = new ArrayList<>();
    public ArrayList<String> names = new ArrayList<>();
    public ArrayAdapter<String> adapter;

    public MyTestFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateList(inflater, container, R.id.lv_items);
        ListView listView = view.findViewById(R.id.lv_items);
        // The adapter reads names directly, so rows appended to names show up once
        // notifyDataSetChanged runs.
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, item, position, id) -> startActivity(new Intent(getContext(), BoughtL3Activity.class)
                .putExtra("id", ids.get(position)).putExtra("title", names.get(position))));
        loadTestSeries();
        return view;
    }

    public void loadTestSeries() {
        loadRows(ApiClient.getInstance().getClient(true).create(ApiInterface.class).getL3(CommonMethods.getExamId(getContext())), names, answer -> {
            JSONArray series = new JSONObject(answer.getResult().getData()).getJSONArray("l3");
            for (int i = 0; i < series.length(); i++) {
                // Each l3 entry adds its id first and then its name, so both land at the same
                // index.
                ids.add(series.getJSONObject(i).getInt("id"));
                names.add(series.getJSONObject(i).getString("name"));
            }
        }, adapter::notifyDataSetChanged);
    }
}
