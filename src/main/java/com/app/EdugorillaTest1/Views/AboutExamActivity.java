/*
 * Shows details of the current exam in one of two forms, picked by whether the launching intent
 * carried a serializable exam updates list. onCreate binds the views, shows a loading dialog,
 * stores that list in the list field and then calls loadExamUpdates. With a list, the method logs
 * an exam_updates event to Facebook and MoEngage and fills the RecyclerView. Without one, it hides
 * the list and loads the URL from the exam_detail_url extra into the WebView.
 */
package com.app.EdugorillaTest1.Views;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.EdugorillaTest1.Adapter.ExamUpdatesAdapter;
import com.app.EdugorillaTest1.Application.AppController;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Helpers.LocaleHelper;
import com.app.EdugorillaTest1.Modals.ExamupdatesModel;
import com.app.EdugorillaTest1.R;
import com.moe.pushlibrary.MoEHelper;

import com.moengage.core.Properties;

import java.util.ArrayList;

public class AboutExamActivity extends AppCompatActivity {
    public ArrayList<ExamupdatesModel> list;
    public RecyclerView exam_update_list;
    public WebView exam_detail_web_view;
    public ImageView iv_close;
    public TextView title_page;
    public ProgressDialog progressDialog;

    /**
     * Both branches use the view fields and progressDialog, so onCreate must have set all of them
     * before this runs.
     */
    public void loadExamUpdates() {
        // list is null when the intent had no exam_updates_list extra, and that case falls through
        // to the web page.
        if (list != null) {
            // The same exam id goes to MoEngage as a number and into the Facebook bundle as a
            // string.
            int  exam_id = CommonMethods.getExamId(this);
            Properties params = new Properties();
            params.addAttribute("l2_id",exam_id);
            params.addAttribute("app_name", getString(R.string.app_name));
            params.addAttribute("app_package", getPackageName());

            Bundle params_fb = new Bundle();
            params_fb.putString("l2_id", String.valueOf(exam_id));
            AppController.logFacebookEvent(params_fb,"exam_updates");
            MoEHelper.getInstance(getApplicationContext()).trackEvent("exam_updates", params);

            RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(this);
            exam_update_list.setLayoutManager(linearLayoutManager);
            ExamUpdatesAdapter adapter = new ExamUpdatesAdapter(this, list);
            exam_update_list.setAdapter(adapter);
            // Nothing in this branch loads asynchronously, so the dialog shown in onCreate is
            // closed straight away.
            progressDialog.dismiss();
            exam_update_list.setVisibility(View.VISIBLE);
        }else {
            String exam_detail_url;
            exam_detail_url = getIntent().getExtras().getString("exam_detail_url");
            exam_update_list.setVisibility(View.GONE);
            exam_detail_web_view.setVisibility(View.VISIBLE);
            exam_detail_web_view.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                   // onPageFinished can run more than once for one load, for example after a
                   // redirect, so the dialog is dismissed only while it is still showing.
                   if(progressDialog.isShowing()){
                       progressDialog.dismiss();
                   }
                }
            });
            exam_detail_web_view.loadUrl(exam_detail_url);
            exam_detail_web_view.getSettings().setJavaScriptEnabled(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_exam);
        exam_update_list = findViewById(R.id.exam_update_list);
        iv_close = findViewById(R.id.iv_close);
        title_page = findViewById(R.id.title_page);
        exam_detail_web_view = findViewById(R.id.about_exam_web_view);

        LocaleHelper localeHelper = LocaleHelper.onAttach(this);
        title_page.setText(localeHelper.getResources().getString(R.string.about_exam));

        // The close icon acts as the back key.
        iv_close.setOnClickListener(v -> {
            onBackPressed();
        });

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading_please_wait));
        // The dialog is shown before loadExamUpdates runs so that it covers the WebView load,
        // which dismisses it from onPageFinished.
        progressDialog.show();
        list = (ArrayList<ExamupdatesModel>) getIntent().getSerializableExtra("exam_updates_list");
        loadExamUpdates();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A page that had not finished loading leaves the dialog showing.
        progressDialog.dismiss();
    }
}
