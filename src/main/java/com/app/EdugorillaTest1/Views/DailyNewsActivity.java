/*
 * Shows the current exam's daily news. loadExamRows sets up the recycler view with the adapter
 * over list, shows a loading row, and replaces it with the rows from the get_daily_news answer.
 */
package com.app.EdugorillaTest1.Views;

import android.os.Bundle;

import com.app.EdugorillaTest1.Adapter.DailyNewsAdapter;
import com.app.EdugorillaTest1.Modals.DailyNewsModals;
import com.app.EdugorillaTest1.databinding.ActivityDailyNewsBinding;

import java.util.ArrayList;

/**
 * Daily news of the current exam.
 */
public class DailyNewsActivity extends EduGorillaBaseAppCompatActivity {
    /**
     * Shared with the adapter; it holds one null loading row until the answer comes.
     */
    public ArrayList<DailyNewsModals> list = new ArrayList<>();
    public DailyNewsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDailyNewsBinding binding = ActivityDailyNewsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        adapter = new DailyNewsAdapter(list, this);
        loadExamRows("get_daily_news", DailyNewsModals.class, list, binding.recyclerviewDetail, adapter);
    }
}
