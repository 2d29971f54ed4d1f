/*
 * Shows one video course's lectures in a RecyclerView, with a header card holding the course
 * thumbnail, the lecture count and a completed count. Each time the fragment resumes, or the user
 * swipes to refresh, getVideoLecturesData clears the shared videos_list, fetches the course over
 * Retrofit, and rebuilds the list from positional JSON arrays. For each lecture it reads the
 * stored playback value from shared preferences, using the key that CommonMethods builds.
 * onCreateView must run before any fetch, because it binds the views and creates the adapter that
 * the fetch updates. The adapter also receives the ProgressDialog, which onStop dismisses.
 */
package com.app.EdugorillaTest1.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.EdugorillaTest1.Adapter.VideoCourseAdapter;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.Modals.TestModals.PdfViewModals;
import com.app.EdugorillaTest1.Modals.VideoCourseModal;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Views.MainDashboard;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.bumptech.glide.Glide;

import com.app.EdugorillaTest1.Helpers.CoreUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class VideoCourseFragment extends Fragment {
    public ProgressDialog progress_dialog;
    public  RecyclerView video_lecture_recycler_view;
    public ArrayList<VideoCourseModal>  videos_list = new ArrayList<>();
    /**
     * This fragment's course, read in onCreateView from the arguments newInstance sets.
     */
    public int video_course_id;

    public LinearLayout progress_layout;

    public VideoCourseAdapter video_course_adapter;

    public SwipeRefreshLayout swipe_refresh_layout;
    public TextView tv_total_classes,tv_completed_classes;
    public ImageView iv_custom;
    public CardView custom_image_card;
    public LinearLayout modules_completed_layout;
    /**
     * Each lecture row that carries PDFs replaces this array, so after a fetch it holds only the
     * last such row's array.
     */
    public  JSONArray pdf_info = new JSONArray();

    public VideoCourseFragment()
    {
        // Required empty public constructor
    }
    /**
     * The id goes into the fragment arguments, so it is restored from a saved Bundle.
     */
    public static VideoCourseFragment newInstance(int video_course_id) {
        VideoCourseFragment fragment = new VideoCourseFragment();
        Bundle args = new Bundle();
        args.putInt("video_course_id", video_course_id);
        fragment.setArguments(args);
        return  fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a MainDashboard host is told of the attach; any other host is left alone.
        if (context instanceof MainDashboard) ((MainDashboard) context).callBackFromFragmentOnAttach();
    }

    private void getVideoLecturesData(int course_id)
    {
        if (progress_layout!=null) {
            progress_layout.setVisibility(View.VISIBLE);
        }

        // The swipe spinner is stopped at once, and progress_layout serves as the loading
        // indicator until the answer arrives.
        swipe_refresh_layout.setRefreshing(false);
        // The adapter holds this same list instance, so it is cleared in place rather than
        // replaced, and told at once.
        videos_list.clear();
        video_course_adapter.notifyDataSetChanged();
        // The header card stays hidden until a non-empty lecture list has been built.
        custom_image_card.setVisibility(View.GONE);


        ApiInterface apiService = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        Call<String> call = apiService.getVideoCoursesList(course_id);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                if(progress_layout!=null)
                {
                    progress_layout.setVisibility(View.GONE);
                }
                // A false status shows the server message and leaves the list empty, since it was
                // cleared before the request.
                Response resp_modal = ApiClient.getResponseModal(response.body());
                if (!resp_modal.getStatus()) {
                    Toast.makeText(getContext(), resp_modal.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    try {
                        String data = resp_modal.getResult().getData();
                        JSONObject jsonObject = new JSONObject(data);
                        JSONArray courseDetails = jsonObject.optJSONArray("video_course_details");
                        // The course is a positional array: index 0 is its id, 3 an image path
                        // appended to the BASE_URL string, 6 the lecture rows and 7 a flag passed
                        // to every lecture.
                        JSONArray videoRows = courseDetails.getJSONArray(6);
                        // The total is set even when there are no rows, showing "0" while the card
                        // stays hidden.
                        tv_total_classes.setText(String.valueOf(videoRows.length()));
                        Glide.with(getContext())
                                .load(getContext().getResources().getString(R.string.BASE_URL) + courseDetails.getString(3))
                                .into(iv_custom);

                        if(videoRows.length()!=0)
                        {
                            // Cleared again here, so a second fetch in flight does not add its
                            // rows twice.
                            videos_list.clear();
                            int count = 0;
                            for (int i=0;i < videoRows.length();i++)
                            {
                                ArrayList<PdfViewModals> pdfViewModalsArrayList=new ArrayList<>();
                                Boolean pdf_status=false;
                                // Each lecture row is positional: 0 the id, 1 and 3 strings, 2 a
                                // number read as a float, 4 a flag and 5 an optional PDF array.
                                JSONArray videoRow = videoRows.getJSONArray(i);
                                int video_id = videoRow.getInt(0);
                                int responseCourseId = courseDetails.getInt(0);
                                String video_lecture_st_time_key = CommonMethods.generateVideoLectureKeyForSharedPreferences(responseCourseId,video_id);
                                // A value of -1 marks a lecture with no stored value. A stored 0
                                // is counted toward the completed total, and any other stored
                                // value sets video_status instead. So with stored values 0, 42.5
                                // and none, count is 1 and only the second row has video_status
                                // true.
                                float stored_time  =  CoreUtils.getPreferences().getFloat(video_lecture_st_time_key, -1.0f);
                                Boolean video_status = false;
                                if(stored_time!=-1.0f)
                                {
                                    if(stored_time==0)
                                    {
                                        count++;
                                    }
                                    else
                                    {
                                        video_status =true;
                                    }

                                }
                                // A row with null at index 5 gets an empty PDF list and pdf_status
                                // false. Each PDF entry passes its index 1 string, then its index
                                // 0 string, plus the lecture and course ids.
                                if (!videoRow.isNull(5))
                                {
                                    pdf_info =videoRow.getJSONArray(5);
                                    pdf_status=true;
                                    for (int j=0;j<pdf_info.length();j++)
                                    {
                                        JSONArray pdf_json_array = pdf_info.getJSONArray(j);
                                        pdfViewModalsArrayList.add(new PdfViewModals(pdf_json_array.getString(1),
                                                pdf_json_array.getString(0),video_id,responseCourseId));
                                    }
                                }

                                videos_list.add(new VideoCourseModal(videoRow.getInt(0),
                                        videoRow.getString(1),stored_time,(float)videoRow.getDouble(2),
                                        responseCourseId,videoRow.getBoolean(4),videoRow.getString(3),
                                        courseDetails.getBoolean(7), video_status,0,pdfViewModalsArrayList,pdf_status));
                            }
                            video_course_adapter.notifyDataSetChanged();
                            custom_image_card.setVisibility(View.VISIBLE);
                            modules_completed_layout.setVisibility(View.VISIBLE);
                            String completed_string;
                            // A one-digit count is padded with a zero only when there are ten or
                            // more lectures: 12 lectures with 3 counted shows "03", 8 lectures
                            // with 3 shows "3", and 12 with 11 shows "11".
                            if(videoRows.length()<10||count>=10)
                            {
                                completed_string = String.valueOf(count);
                            }
                            else
                            {
                                completed_string = "0" + count;
                            }
                            tv_completed_classes.setText(completed_string);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // A malformed answer is reported, unless the screen has already gone.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), getString(R.string.error_message_something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t)
            {
                if(progress_layout!=null)
                {
                    progress_layout.setVisibility(View.GONE);
                }
                // On a network or conversion failure the loader hides and the throwable's message
                // is shown, while the list stays empty.
                Toast.makeText(getContext(), t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_video_course, container, false);
        // Requires the arguments that newInstance sets; an instance made with the bare constructor
        // has none, and this line fails.
        video_course_id = getArguments().getInt("video_course_id");
        progress_dialog = new ProgressDialog(getContext());
        progress_dialog.setMessage(getString(R.string.loading_please_wait));
        progress_layout =  view.findViewById(R.id.ll_progress_layout);
        video_lecture_recycler_view =  view.findViewById(R.id.video_lecture_recycler_view);
        swipe_refresh_layout =  view.findViewById(R.id.swipe_refresh_layout);
        tv_total_classes = view.findViewById(R.id.total_classes);
        iv_custom = view.findViewById(R.id.iv_thumbnail);
        tv_completed_classes = view.findViewById(R.id.completed_classes);
        modules_completed_layout = view.findViewById(R.id.modules_completed_layout);
        custom_image_card = view.findViewById(R.id.custom_image_card);
        video_lecture_recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        // A refresh reloads this fragment's course.
        swipe_refresh_layout.setOnRefreshListener(() -> getVideoLecturesData(video_course_id));
        // The adapter receives the same ProgressDialog that onStop dismisses.
        video_course_adapter = new VideoCourseAdapter(videos_list,getContext(), progress_dialog);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        video_lecture_recycler_view.setLayoutManager(linearLayoutManager);
        video_lecture_recycler_view.setAdapter(video_course_adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches on every resume, not only the first, so preference values written while the
        // fragment was in the background are read again.
        getVideoLecturesData(video_course_id);
    }


    @Override
    public void onStop() {
        super.onStop();
        // Dismisses the dialog handed to the adapter, so it does not outlive the visible fragment.
        progress_dialog.dismiss();
    }


}
