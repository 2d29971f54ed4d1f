/*
 * Fetches one current-affairs article by the id extra from the generic handler. It shows the
 * article's date above its HTML body in a WebView, under a header titled by the title extra.
 */
package com.app.EdugorillaTest1.Views;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.EdugorillaTest1.R;

import okhttp3.MultipartBody;

import org.json.JSONObject;

/**
 * One current-affairs article (extras id, title): its date and body.
 */
public class Current_affair_detail extends EduGorillaBaseAppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScreen(R.layout.screen_web, getIntent().getStringExtra("title"));
        TextView tv_date = findViewById(R.id.tv_web_date);
        WebView web_view = findViewById(R.id.web_view);
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("action", "get_current_affair_detail")
                .addFormDataPart("id", String.valueOf(getIntent().getExtras().get("id"))).build();
        genericHandler(body, findViewById(R.id.pb_web), r -> {
            JSONObject article = new JSONObject(r.getResult().getData());
            // The date view stays hidden until an answer with the article arrives.
            tv_date.setVisibility(View.VISIBLE);
            tv_date.setText(article.optString("date"));
            web_view.loadData(article.optString("body"), "text/html; charset=utf-8", null);
        });
    }
}
