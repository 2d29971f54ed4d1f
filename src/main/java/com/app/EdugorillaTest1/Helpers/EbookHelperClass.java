/*
 * Loads a course's e-book list into a RecyclerView and shows the course image card once the list
 * is parsed. With a null course_id, it first asks a generic handler for the courses under the
 * current exam id, then uses the first course's id for a second call. A given course_id goes
 * straight to that second call. Both paths parse the same positional course array and append rows
 * to a list owned by a new EbookAdapter made on each call. That adapter is attached to the
 * RecyclerView right after the first request is enqueued.
 */
package com.app.EdugorillaTest1.Helpers;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.EdugorillaTest1.Adapter.EbookAdapter;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.Modals.TestModals.EbookModal;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class EbookHelperClass {

    /**
     * Must run on the main thread, since it touches views directly. Every view argument must be
     * non-null except progress_layout, which is null-checked.
     */
    public static void getEbooksData(Integer course_id, LinearLayout progress_layout, SwipeRefreshLayout swipeRefreshLayout, Context context, CardView ebook_courses_image_card, RecyclerView ebook_recycler_view, ImageView ic_course_image) {


        if (progress_layout != null) {
            progress_layout.setVisibility(View.VISIBLE);
        }
        // A new dialog, list and adapter are made per call, so rows from an earlier call are not
        // shown once the new adapter is attached.
        ProgressDialog progressDialog = new ProgressDialog(context);
        // The swipe spinner is stopped at once, and progress_layout shows loading instead.
        swipeRefreshLayout.setRefreshing(false);
        ArrayList<EbookModal> ebook_list = new ArrayList<>();
        EbookAdapter ebooks_adapter = new EbookAdapter(context, ebook_list, progressDialog);
        ebook_list.clear();
        // The image card stays hidden until a parse succeeds.
        ebook_courses_image_card.setVisibility(View.GONE);

        Call<String> call;
        Callback<String> callback;
        if (course_id == null) {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            // The action name and l2_id go out as multipart form fields. l2_id is the exam id from
            // CommonMethods.getExamId, which is 555 when none is set.
            builder.addFormDataPart("action", "get_ebook_courses_with_l2_id");
            int top_level_id = CommonMethods.getExamId(context);
            builder.addFormDataPart("l2_id", String.valueOf(top_level_id));
            MultipartBody body = builder.build();
            ApiInterface apiService = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
            call = apiService.androidGenericHandler(body);

            callback = new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                    Response resp_modal = ApiClient.getResponseModal(response.body());
                    if (!resp_modal.getStatus()) {
                        Toast.makeText(context, resp_modal.getMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        try {
                            String data = resp_modal.getResult().getData();
                            JSONArray courses = new JSONArray(data);
                            // Only the first course row is used, and its index 0 is the id for the
                            // e-book request. An empty array throws JSONException here, which is
                            // only printed.
                            JSONArray firstCourse = courses.getJSONArray(0);
                            ApiInterface apiService = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
                            Call<String> ebooksCall = apiService.getEbookCoursesList(firstCourse.getInt(0));
                            ebooksCall.enqueue(new Callback<String>() {
                                @Override
                                public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                                    Response resp_modal = ApiClient.getResponseModal(response.body());
                                    // The second call checks its own status; on success
                                    // progress_layout is hidden before parsing.
                                    if (!resp_modal.getStatus()) {
                                        Toast.makeText(context, resp_modal.getMsg(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        try {
                                            if (progress_layout != null) {
                                                progress_layout.setVisibility(View.GONE);
                                            }
                                            String data = resp_modal.getResult().getData();
                                            JSONObject jsonObject = new JSONObject(data);
                                            // In the course array, index 0 is the course id, 3 an
                                            // image path appended to BASE_URL, 6 the e-book rows
                                            // and 7 a flag given to every e-book. Each e-book row
                                            // holds strings at 0 and 1 and a flag at 2.
                                            JSONArray course = jsonObject.optJSONArray("ebook_course_details");
                                            JSONArray ebooks = course.getJSONArray(6);
                                            Glide.with(context)
                                                    .load(context.getResources().getString(R.string.BASE_URL) + course.getString(3))
                                                    .into(ic_course_image);
                                            if (ebooks.length() != 0) {
                                                for (int i = 0; i < ebooks.length(); i++) {
                                                    JSONArray ebook = ebooks.getJSONArray(i);
                                                    ebook_list.add(new EbookModal(ebook.getString(0), ebook.getString(1),
                                                            course.getInt(0), ebook.getBoolean(2), course.getBoolean(7)));
                                                }
                                            }
                                            // The adapter is notified, and the image card is
                                            // shown, even when there are no rows.
                                            ebooks_adapter.notifyDataSetChanged();
                                            ebook_courses_image_card.setVisibility(View.VISIBLE);

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<String> call, Throwable t) {
                                    Toast.makeText(context, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                                }
                            });


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                }
            };
        } else {
            ApiInterface apiService = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
            // With a known course, only the e-book list call is made, and its handler parses the
            // same layout as the nested one above.
            call = apiService.getEbookCoursesList(course_id);
            callback = new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                    Response resp_modal = ApiClient.getResponseModal(response.body());
                    if (!resp_modal.getStatus()) {
                        Toast.makeText(context, resp_modal.getMsg(), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        try {
                            if (progress_layout != null) {
                                progress_layout.setVisibility(View.GONE);
                            }
                            String data = resp_modal.getResult().getData();
                            JSONObject jsonObject = new JSONObject(data);
                            JSONArray course = jsonObject.optJSONArray("ebook_course_details");
                            JSONArray ebooks = course.getJSONArray(6);
                            Glide.with(context)
                                    .load(context.getResources().getString(R.string.BASE_URL) + course.getString(3))
                                    .into(ic_course_image);
                            if (ebooks.length() != 0) {
                                for (int i = 0; i < ebooks.length(); i++) {
                                    JSONArray ebook = ebooks.getJSONArray(i);
                                    ebook_list.add(new EbookModal(ebook.getString(0), ebook.getString(1),
                                            course.getInt(0), ebook.getBoolean(2), course.getBoolean(7)));
                                }
                            }
                            ebooks_adapter.notifyDataSetChanged();
                            ebook_courses_image_card.setVisibility(View.VISIBLE);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }


                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Toast.makeText(context, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }

            };

        }


        // The request runs in the background. Retrofit on Android delivers callbacks on the main
        // thread, so they run only after this method has attached the adapter below.
        call.enqueue(callback);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);

        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size,
        // so it can skip a full relayout on them.
        ebook_recycler_view.setHasFixedSize(true);
        ebook_recycler_view.setLayoutManager(linearLayoutManager);
        ebook_recycler_view.setAdapter(ebooks_adapter);

    }

}
