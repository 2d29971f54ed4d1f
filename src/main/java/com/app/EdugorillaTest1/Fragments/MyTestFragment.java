package com.app.EdugorillaTest1.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.app.EdugorillaTest1.Views.BoughtL3Activity;
import com.app.EdugorillaTest1.Views.MainDashboard;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tests tab: the test series of the current exam; a tap lists the series' tests.
 */
public class MyTestFragment extends Fragment {
    public ArrayList<Integer> ids = new ArrayList<>();
    public ArrayList<String> names = new ArrayList<>();
    public ArrayAdapter<String> adapter;
    public View progress_layout, tv_empty;

    public MyTestFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainDashboard) ((MainDashboard) context).callBackFromFragmentOnAttach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.screen_list, container, false);
        view.findViewById(R.id.screen_header).setVisibility(View.GONE);
        progress_layout = view.findViewById(R.id.ll_progress_layout);
        tv_empty = view.findViewById(R.id.tv_empty);
        ListView listView = view.findViewById(R.id.lv_items);
        listView.setVisibility(View.VISIBLE);
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, item, position, id) -> startActivity(new Intent(getContext(), BoughtL3Activity.class)
                .putExtra("id", ids.get(position)).putExtra("title", names.get(position))));
        loadTestSeries();
        return view;
    }

    public void loadTestSeries() {
        progress_layout.setVisibility(View.VISIBLE);
        ApiClient.getInstance().getClient(true).create(ApiInterface.class).getL3(CommonMethods.getExamId(getContext())).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progress_layout.setVisibility(View.GONE);
                try {
                    JSONArray series = new JSONObject(ApiClient.getResponseModal(response.body()).getResult().getData()).getJSONArray("l3");
                    for (int i = 0; i < series.length(); i++) {
                        ids.add(series.getJSONObject(i).getInt("id"));
                        names.add(series.getJSONObject(i).getString("name"));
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
            }
        });
    }
}
