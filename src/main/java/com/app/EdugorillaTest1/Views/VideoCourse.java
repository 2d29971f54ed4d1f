/*
 * Shows a video course's modules in a list, reloading them from the server each time the screen
 * resumes or the user swipes to refresh. getVideoLecturesData resets the list and header, then
 * enqueues a Retrofit request. Its callback parses the JSON reply into VideoCourseModal rows in
 * videos_list, which the adapter shares and is then told to redraw. Each module's saved progress
 * is read from shared preferences under a key built from the course and module ids, and it sets
 * the completed-module count shown in the header.
 */
package com.app.EdugorillaTest1.Views;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.EdugorillaTest1.Adapter.VideoCourseAdapter;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.Modals.TestModals.PdfViewModals;
import com.app.EdugorillaTest1.Modals.VideoCourseModal;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.bumptech.glide.Glide;

import com.app.EdugorillaTest1.Helpers.CoreUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class VideoCourse extends AppCompatActivity {
    public RecyclerView video_lecture_recycler_view;
    /**
     * The adapter holds this same list, so it is changed in place and each change is followed by
     * notifyDataSetChanged rather than a new list.
     */
    public ArrayList<VideoCourseModal> videos_list = new ArrayList<>();
    /**
     * Read from the intent extra in onCreate; it is 0 when the extra is absent.
     */
    public int video_course_id;
    public SwipeRefreshLayout swipe_refresh_layout;
    public VideoCourseAdapter video_course_adapter;
    public ProgressDialog progress_dialog;
    public LinearLayout progress_layout;
    public CardView custom_image_card;
    /**
     * Each module that has a PDF array overwrites this, so after a load it holds the rows of the
     * last such module.
     */
    public JSONArray pdf_info = new JSONArray();

    /**
     * Puts the screen in a loading state before the request: it hides the swipe spinner, empties
     * the list, hides the header card and shows the progress layout. The reply later fills these
     * again.
     */
    private void getVideoLecturesData(int course_id) {
        if (progress_layout != null) {
            progress_layout.setVisibility(View.VISIBLE);
        }
        swipe_refresh_layout.setRefreshing(false);
        videos_list.clear();
        video_course_adapter.notifyDataSetChanged();
        custom_image_card.setVisibility(View.GONE);
        /*
         * API calling using retrofit library.
         * */
        ApiInterface apiService = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        apiService.getVideoCoursesList(course_id).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {

                if (progress_layout != null) {
                    progress_layout.setVisibility(View.GONE);
                }
                // Retrofit on Android delivers this callback on the main thread, so views are
                // changed directly here. A false status shows the server's message and leaves the
                // views as they are.
                Response modal = ApiClient.getResponseModal(response.body());
                if (modal.getStatus()) {
                    try {
                        String data = modal.getResult().getData();
                        JSONObject jsonData = new JSONObject(data);
                        // The course details are a positional array: index 0 is the course id, 1
                        // the name, 3 an image path appended to BASE_URL, 6 the module rows and 7
                        // a flag copied into every module.
                        JSONArray courseDetails = jsonData.getJSONArray("video_course_details");
                        JSONArray video_courses_array = courseDetails.getJSONArray(6);

                        TextView video_course_name = findViewById(R.id.video_course_name);
                        TextView total_classes = findViewById(R.id.total_classes);
                        ImageView course_image = findViewById(R.id.iv_custom);
                        TextView completed_classes = findViewById(R.id.completed_classes);
                        LinearLayout modules_completed_layout = findViewById(R.id.modules_completed_layout);
                        // Looked up again here, and this local hides the field of the same name;
                        // both use the same view id.
                        CardView custom_image_card = findViewById(R.id.custom_image_card);

                        // The name is shortened by CommonMethods with a limit of 35.
                        video_course_name.setText(CommonMethods.trimStringForTextView(courseDetails.getString(1), 35));
                        total_classes.setText(String.valueOf(video_courses_array.length()));
                        Glide.with(getApplicationContext())
                                .load(getApplicationContext().getResources().getString(R.string.BASE_URL) + courseDetails.getString(3))
                                .into(course_image);

                        int completed_modules = 0;
                        if (video_courses_array.length() != 0) {
                            // Cleared again here, so a second fetch in flight does not add its rows twice.
                            videos_list.clear();
                            for (int i = 0; i < video_courses_array.length(); i++) {
                                float m_completed_percentage = 0f;
                                ArrayList<PdfViewModals> pdf_array = new ArrayList<>();
                                Boolean has_pdfs = false;
                                JSONArray video_course = video_courses_array.getJSONArray(i);
                                int module_id = video_course.getInt(0);
                                // Takes the id from the reply, not the course_id parameter, which
                                // this local hides; the preference key, the PDF rows and each
                                // modal all use it.
                                int course_id = courseDetails.getInt(0);
                                String key = CommonMethods.generateVideoLectureKeyForSharedPreferences(course_id, module_id);
                                // A result of -1 is the default and marks a module with no saved
                                // progress.
                                m_completed_percentage = CoreUtils.getPreferences().getFloat(key, -1);

                                Boolean status = false;
                                // A saved value of exactly 0 counts the module as completed, and
                                // any other saved value sets status instead. Example: saved values
                                // missing, 0 and 42.5 give completed_modules 1 and statuses false,
                                // false, true.
                                if (m_completed_percentage != -1) {
                                    if (m_completed_percentage == 0) {
                                        completed_modules++;
                                    } else {
                                        status = true;
                                    }
                                }

                                // Index 5 is null for a module without PDFs. Otherwise each row
                                // passes its index 1 and index 0 strings to PdfViewModals, in that
                                // order, along with the module and course ids.
                                if (!video_course.isNull(5)) {
                                    pdf_info = video_course.getJSONArray(5);
                                    has_pdfs = true;
                                    for (int j = 0; j < pdf_info.length(); j++) {
                                        JSONArray pdf_row = pdf_info.getJSONArray(j);
                                        PdfViewModals pdfViewModal = new PdfViewModals(pdf_row.getString(1), pdf_row.getString(0), module_id, course_id);
                                        pdf_array.add(pdfViewModal);
                                    }
                                }

                                // Module row positions: 0 is the id, 1 the title, 2 a number
                                // narrowed to float, 3 a string and 4 a flag. The literal 0 is a
                                // fixed argument.
                                VideoCourseModal video_course_modal = new VideoCourseModal(video_course.getInt(0), video_course.getString(1), m_completed_percentage, (float) video_course.getDouble(2), course_id, video_course.getBoolean(4), video_course.getString(3), courseDetails.getBoolean(7), status, 0, pdf_array, has_pdfs);
                                videos_list.add(video_course_modal);
                            }

                            video_course_adapter.notifyDataSetChanged();

                            // The header card and completed count appear only when at least one
                            // module came back. An empty module array leaves them hidden from the
                            // reset.
                            custom_image_card.setVisibility(View.VISIBLE);
                            modules_completed_layout.setVisibility(View.VISIBLE);
                            // Pads the count to two digits when there are ten or more modules.
                            // With 12 modules and 3 completed it shows 03, and with 8 modules and
                            // 3 completed it shows 3.
                            if (video_courses_array.length() >= 10 && completed_modules < 10) {
                                completed_classes.setText("0" + completed_modules);
                            } else {
                                completed_classes.setText(String.valueOf(completed_modules));
                            }
                        }
                    } catch (JSONException e) {
                        // A missing key, wrong type or short array anywhere in the reply ends here
                        // with a generic message. Rows added before the failure stay in the list,
                        // but the adapter is not notified of them.
                        Toast.makeText(getApplicationContext(), getString(R.string.error_message_something_went_wrong), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), modal.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (progress_layout != null) {
                    progress_layout.setVisibility(View.GONE);
                }
                // Network and conversion failures end here, and the list stays empty from the
                // reset.
                Toast.makeText(getApplicationContext(), t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_courses);
        video_lecture_recycler_view = findViewById(R.id.video_lecture_recycler_view);
        ImageView close_button = findViewById(R.id.close_video_lectures);
        swipe_refresh_layout = findViewById(R.id.swipe_refresh_layout);
        progress_dialog = new ProgressDialog(VideoCourse.this);
        progress_dialog.setMessage(getString(R.string.loading_please_wait));
        progress_layout = findViewById(R.id.ll_progress_layout);
        custom_image_card = findViewById(R.id.custom_image_card);
        video_course_id = getIntent().getIntExtra("video_course_id", 0);
        video_lecture_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        close_button.setOnClickListener(v -> onBackPressed());
        // Pull-to-refresh runs the same load again for the id read above.
        swipe_refresh_layout.setOnRefreshListener(() ->
                getVideoLecturesData(video_course_id));
        // The adapter gets this same list instance and the progress dialog, which onStop
        // dismisses.
        video_course_adapter = new VideoCourseAdapter(videos_list, VideoCourse.this, progress_dialog);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        video_lecture_recycler_view.setLayoutManager(linearLayoutManager);
        video_lecture_recycler_view.setAdapter(video_course_adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so saved progress is read again each time the screen returns to
        // the foreground.
        getVideoLecturesData(video_course_id);
    }

    @Override
    public void onStop() {
        super.onStop();
        progress_dialog.dismiss();
    }


}
