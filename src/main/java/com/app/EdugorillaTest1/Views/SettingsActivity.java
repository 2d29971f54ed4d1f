/*
 * Lists a single settings entry, which opens the language screen. Both the close icon and the back
 * key go through onBackPressed. That method starts MainDashboard and finishes this screen instead
 * of popping back.
 */
package com.app.EdugorillaTest1.Views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.app.EdugorillaTest1.R;

/**
 * App settings: the app language. The dashboard closes itself on the way here, so leaving
 * reopens it.
 */
public class SettingsActivity extends EduGorillaBaseAppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_list);
        ((TextView) findViewById(R.id.title_page)).setText(getString(R.string.settings_title));
        // Routed through onBackPressed so that closing also reopens the dashboard.
        findViewById(R.id.iv_close).setOnClickListener(v -> onBackPressed());
        ListView listView = findViewById(R.id.lv_items);
        listView.setVisibility(View.VISIBLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                new String[]{getString(R.string.change_language)}));
        // Only one row exists, so any click opens LanguageActivity without checking the position.
        listView.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, LanguageActivity.class)));
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainDashboard.class));
        finish();
    }
}
