/*
 * Shows the ebooks of the course whose id and name come in the extras. loadEbooks gathers the
 * screen's views and passes them, with the id, to EbookHelperClass.getEbooksData. It runs on first
 * open and on each pull to refresh.
 */
package com.app.EdugorillaTest1.Views;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.EdugorillaTest1.Helpers.EbookHelperClass;
import com.app.EdugorillaTest1.R;

/**
 * Ebooks of one ebook course (extras ebook_course_id, ebook_course_name).
 */
public class EbookActivity extends EduGorillaBaseAppCompatActivity {
    public Integer course_id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScreen(R.layout.screen_ebooks, getIntent().getStringExtra("ebook_course_name"));
        // The extra is read as an Object and parsed from its text, so an int or a numeric string
        // gives the id; anything else throws.
        course_id = Integer.valueOf(String.valueOf(getIntent().getExtras().get("ebook_course_id")));
        SwipeRefreshLayout swipe = findViewById(R.id.swipe_refresh_layout);
        swipe.setOnRefreshListener(this::loadEbooks);
        loadEbooks();
    }

    public void loadEbooks() {
        LinearLayout progress_layout = findViewById(R.id.ll_progress_layout);
        // The views are looked up again on each call because only course_id is kept in a field.
        SwipeRefreshLayout swipe = findViewById(R.id.swipe_refresh_layout);
        CardView card = findViewById(R.id.custom_image_card);
        RecyclerView recyclerView = findViewById(R.id.ebook_recycler_view);
        ImageView image = findViewById(R.id.iv_course_image);
        EbookHelperClass.getEbooksData(course_id, progress_layout, swipe, this, card, recyclerView, image);
    }
}
