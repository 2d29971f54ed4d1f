/*
 * Fills a two-line list from the attempted-tests call. Each entry of the answer's attempted array
 * becomes a row with the test name above its score, maximum score and date. showRows then shows
 * the rows, or the empty text, once the call ends.
 */
package com.app.EdugorillaTest1.Views;

import android.os.Bundle;

import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Tests the user has attempted, with the score and date of each.
 */
public class Attmpted_test_activty extends EduGorillaBaseAppCompatActivity {
    public ArrayList<Map<String, String>> rows = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showRows(getString(R.string.attempted_tests), ApiClient.getInstance().getClient(true).create(ApiInterface.class).getAttempted(), rows, r -> {
            // A missing attempted key throws here; enqueue catches the exception, so the list
            // stays empty and the empty text shows.
            JSONArray attempted = new JSONObject(r.getResult().getData()).getJSONArray("attempted");
            for (int i = 0; i < attempted.length(); i++) {
                JSONObject test = attempted.getJSONObject(i);
                Map<String, String> row = new HashMap<>();
                row.put("name", test.optString("name"));
                // optString gives an empty string for a missing field, so a test without a score
                // still gets a row.
                row.put("detail", getString(R.string.score_on_date, test.optString("score"), test.optString("max_score"), test.optString("date")));
                rows.add(row);
            }
        });
    }
}
