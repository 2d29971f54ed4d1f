package com.app.EdugorillaTest1.Views;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;

import okhttp3.MultipartBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * One current-affairs article (extras id, title): its date and body.
 */
public class Current_affair_detail extends EduGorillaBaseAppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_web);
        ((TextView) findViewById(R.id.title_page)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        View progress = findViewById(R.id.pb_web);
        TextView tv_date = findViewById(R.id.tv_web_date);
        WebView web_view = findViewById(R.id.web_view);
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("action", "get_current_affair_detail")
                .addFormDataPart("id", String.valueOf(getIntent().getExtras().get("id"))).build();
        ApiClient.getInstance().getClient(false).create(ApiInterface.class).androidGenericHandler(body).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                progress.setVisibility(View.GONE);
                Response r = ApiClient.getResponseModal(response.body());
                try {
                    if (!r.getStatus()) {
                        Toast.makeText(Current_affair_detail.this, r.getMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    JSONObject article = new JSONObject(r.getResult().getData());
                    tv_date.setVisibility(View.VISIBLE);
                    tv_date.setText(article.optString("date"));
                    web_view.loadData(article.optString("body"), "text/html; charset=utf-8", null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progress.setVisibility(View.GONE);
                Toast.makeText(Current_affair_detail.this, getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
