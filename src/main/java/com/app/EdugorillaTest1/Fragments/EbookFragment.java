/*
 * Ebook tab for an exam with a single ebook course. It inflates screen_ebooks without its header
 * and asks EbookHelperClass to fetch the ebooks into the screen's progress, refresh, card, list
 * and image views. Pull-to-refresh repeats the same fetch.
 */
package com.app.EdugorillaTest1.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.EdugorillaTest1.Helpers.EbookHelperClass;
import com.app.EdugorillaTest1.R;

/**
 * Ebook tab when the exam has one ebook course: that course's ebooks.
 */
public class EbookFragment extends DashboardTabFragment {
    /**
     * Kept so that loadEbooks, when called from a refresh, can find the same screen's views.
     */
    public View view;

    public EbookFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.screen_ebooks, container, false);
        view.findViewById(R.id.screen_header).setVisibility(View.GONE);
        ((SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout)).setOnRefreshListener(this::loadEbooks);
        loadEbooks();
        return view;
    }

    public void loadEbooks() {
        // Passes null as the first argument and hands over the screen's views by id, so
        // screen_ebooks must contain all five of them.
        EbookHelperClass.getEbooksData(null, view.findViewById(R.id.ll_progress_layout), view.findViewById(R.id.swipe_refresh_layout),
                getContext(), view.findViewById(R.id.custom_image_card), view.findViewById(R.id.ebook_recycler_view),
                view.findViewById(R.id.iv_course_image));
    }
}
