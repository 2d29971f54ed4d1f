package com.app.EdugorillaTest1.Helpers;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.app.EdugorillaTest1.Views.MainDashboard;

/**
 * Bridge "JSInterface" of the dashboard's notification pop-up: its buttons open the tests tab or
 * the latest quizzes through the dashboard's attemptTest / attemptQuiz extras.
 */
public class JavaScriptInterface {

    public Activity activity;

    public JavaScriptInterface(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only annotated methods are callable from the page; openDashboard stays private to Java.
     */
    @JavascriptInterface
    public void attemptTest() {
        openDashboard("attemptTest");
    }

    @JavascriptInterface
    public void attemptQuiz() {
        openDashboard("attemptQuiz");
    }

    private void openDashboard(String extra) {
        activity.startActivity(new Intent(activity, MainDashboard.class).putExtra(extra, true));
        // Finishing the current activity keeps it out of the back stack behind the new dashboard.
        activity.finish();
    }
}
