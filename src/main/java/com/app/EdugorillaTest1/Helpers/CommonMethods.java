/*
 * Static helpers shared across screens. They read and save the selected exam in two private
 * preference files, add an exam to the COI list on the server, and route a home slider tap to a
 * web page or the cart while logging analytics. They also check the package name's shape, trim
 * display text, build the preference key for a lecture's stored playback value, and turn a JSON
 * array of objects into typed rows with Gson. The network helpers enqueue Retrofit calls and
 * return at once, so their results arrive later in callbacks.
 */
package com.app.EdugorillaTest1.Helpers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.app.EdugorillaTest1.Application.AppController;
import com.app.EdugorillaTest1.Modals.PostAnswer.UpdateCoi;
import com.app.EdugorillaTest1.Modals.SliderModal;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.app.EdugorillaTest1.Views.AppWebView;
import com.app.EdugorillaTest1.Views.CartActivity;
import com.google.gson.Gson;
import com.moe.pushlibrary.MoEHelper;

import com.moengage.core.Properties;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommonMethods {

    /**
     * This is a Common Class that consists of all static Common Methods for Applicaton.
     */

    public static void updateCoi(UpdateCoi coi)
    {
        // Sends coi as JSON and passes the answer only to ApiClient.getResponseModal, whose result
        // is dropped; nothing is reported back to the caller on success or failure.
        ApiInterface apiService = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        Gson gson=new Gson();
        String coi_json = gson.toJson(coi);
        RequestBody coi_rb = RequestBody.create(MediaType.parse("application/json"), coi_json);
        Call<String> call = apiService.updateCoi(coi_rb);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                ApiClient.getResponseModal(response.body());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }
    public static void homeSliderClickListener(SliderModal slider, Context context) {
        Intent intent;
        // Offer type 1 opens the target URL in AppWebView, and every other type opens the cart.
        if(slider.getOffer_type()==1)
        {
            // A target of the literal text "null", in any letter case, or an empty string opens
            // nothing.
            if(slider.getTarget_url().equalsIgnoreCase("null")||slider.getTarget_url().equalsIgnoreCase("")) return;
            intent = new Intent(context, AppWebView.class);
            intent.putExtra("url", slider.getTarget_url());
            intent.putExtra("title","Welcome");
        }
        else
        {
            intent = new Intent(context, CartActivity.class);
            intent.putExtra("coupon", slider.getCoupan_code());
            // Package, book and getPiId ids are added as strings, and only when nonzero.
            if (slider.getPackageId() != 0)
                intent.putExtra("ts_pack_id", String.valueOf(slider.getPackageId()));
            if (slider.getBookId() != 0) {
                intent.putExtra("book_id", String.valueOf(slider.getBookId()));
            }
            if (slider.getPiId() != 0) {
                intent.putExtra("pi_pack_id", String.valueOf(slider.getPiId()));
            }
            // The analytics params always carry pack_id, so a slider without a package logs "0".
            Bundle params = new Bundle();
            params.putString("pack_id", String.valueOf(slider.getPackageId()));
            params.putString("offer_image", slider.getImage_url());
            params.putString("coupon", slider.getCoupan_code());
            AppController.logFacebookEvent(params, "banner_click");
            Properties properties = new Properties();
            properties.addAttribute("pack_id", String.valueOf(slider.getPackageId()));
            properties.addAttribute("offer_image", slider.getImage_url());
            properties.addAttribute("coupon", slider.getCoupan_code());
            properties.addAttribute("app_name", context.getString(R.string.app_name));
            properties.addAttribute("app_package", context.getPackageName());

            MoEHelper.getInstance(context.getApplicationContext())
                    .trackEvent("banner_click", properties);

        }
        context.startActivity(intent);
    }

    public static int getExamId(Context context) {
        Integer exam_id;
        // Falls back to 555 when getExamIDBase returns null, which happens when both the stored
        // value and the resource default are empty.
        if ((exam_id = getExamIDBase(context)) != null)
            return exam_id;
        else
            return 555;
    }

    public static Integer getExamIDBase(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("exam_id", Context.MODE_PRIVATE);
        // The Exam_id resource is the default, so a fresh install reads that value. A non-numeric
        // string makes parseInt throw NumberFormatException to the caller.
        String id = prefs.getString("exam_id", context.getResources().getString(R.string.Exam_id));
        if (id != null && !id.isEmpty()) {
            return Integer.parseInt(id);
        }
        return null;
    }

    public static boolean isWhiteLabelApp(Context context)
    {
        // True only when the package name lacks a fixed word and has exactly four dot-separated
        // parts.
        return (!context.getPackageName().contains("edugorilla")&&!isSingleApp(context));
    }

    public static boolean isSingleApp(Context context)
    {
        // For example, "a.b.c.d" gives 4, so the result is false, while "a.b.c" gives 3, so the
        // result is true.
        return countWordsUsingSplit(context.getPackageName())!=4;

    }

    public static int countWordsUsingSplit(String s) {
        if (s == null || s.isEmpty()) {
            return 0;
        }
        // split drops trailing empty parts but keeps leading ones: "a.b." counts 2, while ".a.b"
        // counts 3.
        String[] words = s.split("\\.");
        return words.length;
    }

    public static String getExamName(Context context) {

        SharedPreferences app_prefs = context.getSharedPreferences("exam_name", Context.MODE_PRIVATE);
        // Null means no exam name is stored yet, and the exam_name resource is used instead.
        String name = app_prefs.getString("exam_name", null);
        if (name != null) {
            return name;
        } else {
            return context.getResources().getString(R.string.exam_name);
        }
    }

    public static void setNewExam(Context context, Integer exam_id, String exam_name) {

        // The id and the name live in separate preference files, each written with apply, which
        // returns before the disk write finishes.
        SharedPreferences.Editor editor = context.getSharedPreferences("exam_id", Context.MODE_PRIVATE).edit();
        editor.putString("exam_id", String.valueOf(exam_id)); // update
        editor.apply();

        SharedPreferences.Editor nameEditor = context.getSharedPreferences("exam_name", Context.MODE_PRIVATE).edit();
        nameEditor.putString("exam_name", exam_name);
        nameEditor.apply();
    }

    public static String trimStringForTextView(String str, int len) {
        String trimmedString;
        // Cuts to len characters and appends three dots, so the result can be len + 3 long:
        // ("Physics", 4) gives "Phys...". str must not be null, and len must not be negative.
        if (str.length() > len) {
            trimmedString = str.substring(0, len) + "...";
        } else {
            trimmedString = str;
        }
        return trimmedString;
    }
    public  static String generateVideoLectureKeyForSharedPreferences(int course_id,int video_id)
    {
        // Course 12 and video 7 give "vid_lect_st_time_12_7"; VideoCourseFragment reads stored
        // playback values by this key.
        return  "vid_lect_st_time_"+course_id+"_"+video_id;
    }
    /**
     * This Method fetches the COI list and adds the selected exam to it if it is not already there.
     *
     * @param selected_exam_id
     * @param context
     */
    public static void addExamToCoi(Integer selected_exam_id, Context context) {

        ApiInterface apiService = ApiClient.getInstance().getClient(false).create(ApiInterface.class);
        Call<String> call = apiService.getCoi();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                String body = response.body();
                ArrayList<Integer> coi_ids=new ArrayList<>();
                try {
                    JSONObject root = new JSONObject(body);

                    JSONObject result = root.getJSONObject("result");
                    JSONObject data = result.getJSONObject("data");
                    JSONArray coi = data.getJSONArray("coi");
                    Boolean already_added=false;
                    for(int i=0;i<coi.length();i++)
                    {
                        int exam_id;
                        JSONArray row = coi.getJSONArray(i);
                        // Reading the value through String.valueOf accepts an id sent either as a
                        // number or as a string.
                        exam_id = Integer.parseInt(String.valueOf(row.get(0)));
                        // selected_exam_id is unboxed for this comparison, so it must not be null.
                        if(exam_id==selected_exam_id)
                        {
                            already_added=true;
                        }
                        coi_ids.add(exam_id);
                    }
                    if(!already_added)
                    {
                        UpdateCoi update=new UpdateCoi();
                        // The whole list, old ids plus the new one, is sent, not just the
                        // addition.
                        coi_ids.add(selected_exam_id);
                        update.setCoi(coi_ids);

                        Gson  gson=new Gson();
                        String coi_json = gson.toJson(update);
                        RequestBody coi_rb = RequestBody.create(MediaType.parse("application/json"), coi_json);
                        Call<String> updateCall = apiService.updateCoi(coi_rb);
                        updateCall.enqueue(new Callback<String>() {
                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {

                            }

                            @Override
                            public void onFailure(Call<String> call, Throwable t) {
                                t.printStackTrace();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * The objects of the JSON array data, as type.
     */
    public static <T> ArrayList<T> jsonRows(String data, Class<T> type) throws JSONException {
        ArrayList<T> rows = new ArrayList<>();
        JSONArray array = new JSONArray(data);
        for (int i = 0; i < array.length(); i++) {
            // Each element must be a JSON object, or getJSONObject throws. A fresh Gson maps each
            // one to type.
            rows.add(new Gson().fromJson(array.getJSONObject(i).toString(), type));
        }
        return rows;
    }
}
