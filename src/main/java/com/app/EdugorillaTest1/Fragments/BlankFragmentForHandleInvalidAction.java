package com.app.EdugorillaTest1.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Empty page for a dashboard tab whose feature is not available (its tab is hidden).
 */
public class BlankFragmentForHandleInvalidAction extends DashboardTabFragment {

    /**
     * The system re-creates fragments through this public no-argument constructor.
     */
    public BlankFragmentForHandleInvalidAction() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A bare FrameLayout, so a hidden tab inflates no layout and loads nothing.
        return new FrameLayout(inflater.getContext());
    }
}
