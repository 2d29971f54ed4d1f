/*
 * Loads the url extra in a JavaScript-enabled WebView under a header titled by the title extra.
 * The spinner hides once a page finishes, and Back steps through the page history before it closes
 * the screen.
 */
package com.app.EdugorillaTest1.Views;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.EdugorillaTest1.R;

/**
 * Shows a web page (extras url, title) inside the app.
 */
public class AppWebView extends EduGorillaBaseAppCompatActivity {
    public WebView web_view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScreen(R.layout.screen_web, getIntent().getStringExtra("title"));
        View progress = findViewById(R.id.pb_web);
        web_view = findViewById(R.id.web_view);
        web_view.getSettings().setJavaScriptEnabled(true);
        web_view.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progress.setVisibility(View.GONE);
            }
        });
        web_view.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back leaves the screen only when the WebView has no earlier page to return to.
        if (web_view.canGoBack()) web_view.goBack();
        else super.onBackPressed();
    }
}
