/*
 * Asks for the scheduled tests of the current month, sending the month and year as a JSON period.
 * It lists only the tests whose end time has not passed, each with its start and end.
 */
package com.app.EdugorillaTest1.Views;

import android.os.Bundle;

import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Scheduled tests of this month that have not ended yet (the ones the dashboard badge counts).
 */
public class ClassroomAssistanceActivity extends EduGorillaBaseAppCompatActivity {
    public ArrayList<Map<String, String>> rows = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSONObject period = new JSONObject();
        try {
            // A two-digit month, a colon, then the four-digit year, taken in the device's default
            // zone.
            period.put("period", new SimpleDateFormat("MM:yyyy").format(new Date()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), period.toString());
        showRows(getString(R.string.upcoming_tests), ApiClient.getInstance().getClient(false).create(ApiInterface.class).getUpcomingTest(body), rows, r -> {
            JSONArray tests = new JSONArray(r.getResult().getData());
            // sch_end must match this pattern, and it is read in the IST zone; kk reads hours in
            // the range 1 to 24.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss+00");
            formatter.setTimeZone(TimeZone.getTimeZone("IST"));
            Date now = new Date();
            for (int i = 0; i < tests.length(); i++) {
                JSONObject test = tests.getJSONObject(i);
                // A test that ended before now is skipped. A sch_end that cannot be parsed throws
                // and ends the loop, but enqueue still shows the rows added before it.
                if (formatter.parse(test.getString("sch_end")).before(now)) continue;
                Map<String, String> row = new HashMap<>();
                row.put("name", test.optString("name"));
                row.put("detail", test.optString("sch_start") + " \u2013 " + test.getString("sch_end"));
                rows.add(row);
            }
        });
    }
}
