/*
 * Fetches the plans of the package given by the id extra and shows them in a list. The adapter's
 * callback records the chosen plan, and the bottom action sends that plan's id to CartActivity as
 * pack_id. The request is a multipart form with action get_package_plans, run through
 * genericHandler together with the progress layout.
 */
package com.app.EdugorillaTest1.Views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Adapter.PlansAdapter;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Modals.TestModals.PlansModal;
import com.app.EdugorillaTest1.R;

import java.util.ArrayList;

import okhttp3.MultipartBody;

/**
 * Subscription plans of a package; the selected plan goes to the cart.
 */
public class ShowPlans extends EduGorillaBaseAppCompatActivity {
    public ArrayList<PlansModal> plans = new ArrayList<>();
    /**
     * Null until a row is picked through the adapter callback; the buy action does nothing while
     * it stays null.
     */
    public PlansModal selected_plan;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = showList(getString(R.string.choose_a_plan), R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((TextView) findViewById(R.id.tv_bottom_action)).setText(getString(R.string.buy_now));
        findViewById(R.id.ll_bottom_action).setOnClickListener(v -> {
            if (selected_plan == null) return;
            startActivity(new Intent(this, CartActivity.class)
                    .putExtra("pack_id", String.valueOf(selected_plan.id)));
        });
        // A missing id extra falls back to 0, which is still sent as pack_id.
        loadPlans(getIntent().getIntExtra("id", 0));
    }

    public void loadPlans(int id) {
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("action", "get_package_plans")
                .addFormDataPart("pack_id", String.valueOf(id)).build();
        genericHandler(body, findViewById(R.id.ll_progress_layout), r -> {
            // Rows are appended to the existing list, so a second load would add to the first
            // rather than replace it.
            plans.addAll(CommonMethods.jsonRows(r.getResult().getData(), PlansModal.class));
            findViewById(R.id.tv_empty).setVisibility(plans.isEmpty() ? View.VISIBLE : View.GONE);
            // The buy action is hidden when no plans came back, because there is nothing to
            // select.
            findViewById(R.id.ll_bottom_action).setVisibility(plans.isEmpty() ? View.GONE : View.VISIBLE);
            recyclerView.setAdapter(new PlansAdapter(ShowPlans.this, plans, modal -> selected_plan = modal));
        });
    }
}
