package com.app.EdugorillaTest1.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.app.EdugorillaTest1.Views.MainDashboard;

/**
 * Empty page for a dashboard tab whose feature is not available (its tab is hidden).
 */
public class BlankFragmentForHandleInvalidAction extends Fragment {

    public BlankFragmentForHandleInvalidAction() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainDashboard) ((MainDashboard) context).callBackFromFragmentOnAttach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
