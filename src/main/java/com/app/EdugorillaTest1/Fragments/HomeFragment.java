/*
 * Home tab of MainDashboard. It shows a tile for each feature whose flag the dashboard has set, an
 * About Exam entry, and a horizontal strip of offer banners. Visibility for every tile and for
 * About Exam is read from the hosting MainDashboard when the view is created, so later flag
 * changes appear only after the view is recreated. Offers come from the generic handler action
 * get_offer_banners, and the strip gets its adapter and is made visible only when at least one
 * offer parses.
 */
package com.app.EdugorillaTest1.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Adapter.OfferView;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Modals.Offer_Pack_Details;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.app.EdugorillaTest1.Views.AboutExamActivity;
import com.app.EdugorillaTest1.Views.AllCurentAffairActivity;
import com.app.EdugorillaTest1.Views.ClassroomAssistanceActivity;
import com.app.EdugorillaTest1.Views.CustomNotificationCenterActivity;
import com.app.EdugorillaTest1.Views.DailyNewsActivity;
import com.app.EdugorillaTest1.Views.MainDashboard;
import com.app.EdugorillaTest1.Views.MainQuizEngine;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Home tab: offer banners and the features the dashboard's feature flags switch on.
 */
public class HomeFragment extends DashboardTabFragment {
    public RecyclerView rv_offers;

    public HomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // The cast throws ClassCastException unless the fragment is hosted in MainDashboard.
        MainDashboard dashboard = (MainDashboard) getActivity();
        // Each tile is hidden unless its flag is true. One flag can drive several tiles: daily
        // news and current affairs both use the same flag.
        tile(view, R.id.tv_latest_quizzes, dashboard.quiz_availability, MainQuizEngine.class);
        tile(view, R.id.tv_daily_news, dashboard.daily_news_and_current_affairs_availability, DailyNewsActivity.class);
        tile(view, R.id.tv_current_affairs, dashboard.daily_news_and_current_affairs_availability, AllCurentAffairActivity.class);
        tile(view, R.id.tv_upcoming_tests, dashboard.active_classroom_assistant, ClassroomAssistanceActivity.class);
        // Notifications are passed a literal true, so this tile is always visible.
        tile(view, R.id.tv_notifications, true, CustomNotificationCenterActivity.class);
        View about = view.findViewById(R.id.tv_about_exam);
        about.setVisibility(dashboard.about_exam_availability ? View.VISIBLE : View.GONE);
        // For exam id 7, the detail URL becomes BASE_URL followed by "about_exam/7". The
        // dashboard's exam_updates list goes along as an extra.
        about.setOnClickListener(v -> startActivity(new Intent(getContext(), AboutExamActivity.class).putExtra("exam_detail_url",
                getString(R.string.BASE_URL) + "about_exam/" + CommonMethods.getExamId(getContext()))
                .putExtra("exam_updates_list", dashboard.exam_updates)));
        rv_offers = view.findViewById(R.id.rv_offers);
        // Offers scroll sideways in a single row.
        rv_offers.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        loadOffers();
        return view;
    }

    /**
     * Boolean.TRUE.equals treats a null flag as false, so an unset flag hides the tile instead of
     * throwing. The click listener is set even on hidden tiles.
     */
    public void tile(View view, int id, Boolean shown, Class<?> screen) {
        View tile = view.findViewById(id);
        tile.setVisibility(Boolean.TRUE.equals(shown) ? View.VISIBLE : View.GONE);
        tile.setOnClickListener(v -> startActivity(new Intent(getContext(), screen)));
    }

    /**
     * Sends the exam id as l2_id, the same way the ebook course load does.
     */
    public void loadOffers() {
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("action", "get_offer_banners")
                .addFormDataPart("l2_id", String.valueOf(CommonMethods.getExamId(getContext()))).build();
        ApiClient.getInstance().getClient(false).create(ApiInterface.class).androidGenericHandler(body).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                // The reply body is handed straight to ApiClient.getResponseModal, before any
                // check of the HTTP status.
                Response responseModal = ApiClient.getResponseModal(response.body());
                // Stops if the status is false or the fragment is no longer attached, so no
                // adapter is built from a detached context.
                if (!responseModal.getStatus() || getContext() == null) return;
                try {
                    // CommonMethods.jsonRows turns the data string into Offer_Pack_Details
                    // objects.
                    ArrayList<Offer_Pack_Details> offers = CommonMethods.jsonRows(responseModal.getResult().getData(), Offer_Pack_Details.class);
                    // With no offers, the strip keeps its current state and gets no adapter.
                    if (offers.isEmpty()) return;
                    // The true flag is passed on to OfferView unchanged.
                    rv_offers.setAdapter(new OfferView(getContext(), offers, true));
                    rv_offers.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    // A parse failure only prints the stack trace, and no banners are shown.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }
}
