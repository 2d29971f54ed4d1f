package com.app.EdugorillaTest1.Fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Views.EduGorillaBaseAppCompatActivity.OnAnswer;
import com.app.EdugorillaTest1.Views.MainDashboard;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * A page of the dashboard: tells MainDashboard it is attached; its list pages show on screen_list.
 */
public class DashboardTabFragment extends Fragment {
    public View progress_layout, tv_empty;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a MainDashboard host is told; any other host gets a plain fragment.
        if (context instanceof MainDashboard) ((MainDashboard) context).callBackFromFragmentOnAttach();
    }

    /**
     * screen_list without its header, with its list view listId showing.
     */
    public View inflateList(LayoutInflater inflater, ViewGroup container, int listId) {
        // This sets progress_layout and tv_empty, which loadRows uses, so inflateList must run
        // before loadRows.
        View view = inflater.inflate(R.layout.screen_list, container, false);
        view.findViewById(R.id.screen_header).setVisibility(View.GONE);
        progress_layout = view.findViewById(R.id.ll_progress_layout);
        tv_empty = view.findViewById(R.id.tv_empty);
        view.findViewById(listId).setVisibility(View.VISIBLE);
        return view;
    }

    /**
     * Runs call with the progress showing; parse fills rows from the answer, then the empty text
     * shows if rows is empty, and shown runs.
     */
    public void loadRows(Call<String> call, List<?> rows, OnAnswer parse, Runnable shown) {
        progress_layout.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                progress_layout.setVisibility(View.GONE);
                try {
                    // Any exception from parse, including one from a missing or malformed body, is
                    // only logged. Rows added before it stay, and the empty text check and shown
                    // still run.
                    parse.onAnswer(ApiClient.getResponseModal(response.body()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This runs after parse, so the empty text also shows when the answer had status
                // false.
                tv_empty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
                shown.run();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On a network failure only the progress hides. The empty text stays as it was and
                // shown does not run.
                progress_layout.setVisibility(View.GONE);
            }
        });
    }
}
