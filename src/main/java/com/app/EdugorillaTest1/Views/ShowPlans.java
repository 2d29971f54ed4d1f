package com.app.EdugorillaTest1.Views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Adapter.PlansAdapter;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.Modals.TestModals.PlansModal;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.google.gson.Gson;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Subscription plans of a package; the selected plan goes to the cart.
 */
public class ShowPlans extends EduGorillaBaseAppCompatActivity {
    public ArrayList<PlansModal> plans = new ArrayList<>();
    public PlansModal selected_plan;
    public RecyclerView recyclerView;
    public LinearLayout progress_layout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_list);
        ((TextView) findViewById(R.id.title_page)).setText(getString(R.string.choose_a_plan));
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        progress_layout = findViewById(R.id.ll_progress_layout);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((TextView) findViewById(R.id.tv_bottom_action)).setText(getString(R.string.buy_now));
        findViewById(R.id.ll_bottom_action).setOnClickListener(v -> {
            if (selected_plan == null) return;
            startActivity(new Intent(this, CartActivity.class)
                    .putExtra("pack_id", String.valueOf(selected_plan.id)));
        });
        loadPlans(getIntent().getIntExtra("id", 0));
    }

    public void loadPlans(int id) {
        progress_layout.setVisibility(View.VISIBLE);
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("action", "get_package_plans")
                .addFormDataPart("pack_id", String.valueOf(id)).build();
        ApiClient.getInstance().getClient(false).create(ApiInterface.class).androidGenericHandler(body).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                progress_layout.setVisibility(View.GONE);
                Response r = ApiClient.getResponseModal(response.body());
                try {
                    if (!r.getStatus()) {
                        Toast.makeText(ShowPlans.this, r.getMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    JSONArray data = new JSONArray(r.getResult().getData());
                    for (int i = 0; i < data.length(); i++) {
                        plans.add(new Gson().fromJson(data.getJSONObject(i).toString(), PlansModal.class));
                    }
                    findViewById(R.id.tv_empty).setVisibility(plans.isEmpty() ? View.VISIBLE : View.GONE);
                    findViewById(R.id.ll_bottom_action).setVisibility(plans.isEmpty() ? View.GONE : View.VISIBLE);
                    recyclerView.setAdapter(new PlansAdapter(ShowPlans.this, plans, modal -> selected_plan = modal));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progress_layout.setVisibility(View.GONE);
                Toast.makeText(ShowPlans.this, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
