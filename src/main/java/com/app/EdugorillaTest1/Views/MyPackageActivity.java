/*
 * Lists the packages the user has bought. onCreate starts with an empty list and calls getData
 * once; its callback reads the second element of the response's "bought" array, turns each entry
 * array into a BoughtModal and either hands the list to populateData or shows the empty box. The
 * empty box's button opens ShowPlans with a plan id kept in shared preferences, and both back and
 * the close icon go to MainDashboard.
 */
package com.app.EdugorillaTest1.Views;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.Adapter.BoughtAdapter;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.Modals.TestModals.BoughtModal;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class MyPackageActivity extends EduGorillaBaseAppCompatActivity {
    @BindView(R.id.title_page)
    public TextView page_title;
    @BindView(R.id.my_package)
    public RelativeLayout myPackage;
    @BindView(R.id.ll_progress_layout)
    public LinearLayout progressBar;
    @BindView(R.id.iv_close)
    public ImageView close;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerView;
    @BindView(R.id.rl_empty_box)
    public RelativeLayout rl_empty_box;
    @BindView(R.id.bt_get_it)
    public Button bt_get_it;

    public Context context;
    /**
     * Created in onCreate before getData and filled only by the response callback; it is never
     * cleared.
     */
    public ArrayList<BoughtModal> list;

    private void getData() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        ApiInterface apiService = ApiClient.getInstance().getClient(true).create(ApiInterface.class);


        apiService.getAttempted().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Response responseModal = ApiClient.getResponseModal(response.body());

                JSONObject data =
                        null;
                try {
                    // Hidden as the first step inside try so the progress layout goes away even
                    // when parsing then fails.
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    data = new JSONObject(responseModal.getResult().getData());
                    // Entries are positional arrays: for a data value of {"bought":[0,[["Pack
                    // A",12,0,0,true]]]} the loop builds one modal named Pack A with id 12 and
                    // valid true.
                    JSONArray boughtEntries = data.getJSONArray("bought").getJSONArray(1);
                    try {
                        for (int i = 0; i < boughtEntries.length(); i++) {
                            JSONArray entry = boughtEntries.getJSONArray(i);
                            BoughtModal modal = new BoughtModal();
                            modal.setName(entry.getString(0));
                            modal.setId(entry.getInt(1));
                            // valid is set only when an entry has a fifth element; shorter entries
                            // keep the model's default.
                            if (entry.length() > 4) {
                                modal.setValid(entry.getBoolean(4));
                            }
                            list.add(modal);
                        }
                        if (list.size() > 0) {
                            populateData(list);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            rl_empty_box.setVisibility(View.VISIBLE);
                        }

                    } catch (JSONException e) {
                        // A bad entry stops the loop: modals added before it stay in list but are
                        // not displayed, and the empty box is shown.
                        rl_empty_box.setVisibility(View.VISIBLE);
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    // Reached on a missing result, unparsable data or a missing "bought" key, and
                    // shows the empty box.
                    rl_empty_box.setVisibility(View.VISIBLE);
                    e.printStackTrace();
                }
            }

            // On failure only the progress layout is hidden; neither the list nor the empty box is
            // shown.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds a new layout manager and adapter on each call and switches the view from the empty
     * box to the list.
     */
    private void populateData(ArrayList<BoughtModal> list) {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        BoughtAdapter adapter = new BoughtAdapter(list, context);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);
        rl_empty_box.setVisibility(View.GONE);
    }

    /**
     * Back always opens MainDashboard and finishes this screen rather than returning to the screen
     * that opened it; the close icon routes through here too.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(context, MainDashboard.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_packages);
        context = MyPackageActivity.this;
        ButterKnife.bind(this);
        list = new ArrayList<>();
        getData();
        page_title.setText(getString(R.string.my_packages));
        close.setOnClickListener((v) -> {
            onBackPressed();
        });

        bt_get_it.setOnClickListener((v) -> {
            // The plan id comes from the "showplanid" preferences under "id", with 0 when nothing
            // was stored.
            SharedPreferences sharedPreferences = context.getSharedPreferences("showplanid", Context.MODE_PRIVATE);
            startActivity(new Intent(context, ShowPlans.class).putExtra("id", sharedPreferences.getInt("id", 0)));
        });
    }

    /**
     * Adds nothing to the superclass; the list is fetched only in onCreate, so returning from
     * ShowPlans does not refresh it.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
