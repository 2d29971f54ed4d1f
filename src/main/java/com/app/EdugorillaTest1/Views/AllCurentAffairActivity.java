/*
 * Shows the current affairs: onCreate inflates the layout through view binding, builds the adapter
 * over the activity's list, then passes the request name, row class, list, RecyclerView and
 * adapter to loadExamRows from the base activity.
 */
package com.app.EdugorillaTest1.Views;

import android.os.Bundle;

import com.app.EdugorillaTest1.Adapter.CurrentaffairAdapter;
import com.app.EdugorillaTest1.Modals.CurrentaffairModals;
import com.app.EdugorillaTest1.databinding.ActivityAllCurentAffairBinding;

import java.util.ArrayList;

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
        // Must come before loadExamRows, which takes the adapter as an argument; the adapter and
        // that call are given the same list object.
        adapter = new CurrentaffairAdapter(list, this);
        loadExamRows("get_current_affairs", CurrentaffairModals.class, list, binding.recyclerviewDetail, adapter);
    }
}
