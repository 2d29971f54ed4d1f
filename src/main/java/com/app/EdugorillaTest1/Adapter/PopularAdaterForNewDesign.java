/*
 * Shows popular exams with image and name, and lets the user pick one at a time. A tap on a row or
 * its radio button turns the previous pick off, flips the tapped one, and restyles an outside "add
 * more exam" button with the exam's name. The pick is tracked both in each model's isSelected flag
 * and in previous_active_holder_position. getCoi and updateCoi form a separate chain: getCoi reads
 * the server's current ids, appends the given ones, and hands the merged list to updateCoi, which
 * posts it as JSON and then opens CoiView.
 */
package com.app.EdugorillaTest1.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Modals.PopularExamModelForNewDesign;
import com.app.EdugorillaTest1.Modals.PostAnswer.UpdateCoi;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.app.EdugorillaTest1.Views.CoiView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class PopularAdaterForNewDesign extends RecyclerView.Adapter<PopularAdaterForNewDesign.Holder> {
    public ArrayList<PopularExamModelForNewDesign> data;
    public Context context;
    public RecyclerView recyclerView;
    public LinearLayout ll_add_more_exam_btn;
    /**
     * Never cleared, so each getCoi call appends onto ids gathered by earlier calls.
     */
    public ArrayList<Integer> list = new ArrayList<>();
    public UpdateCoi updateCoii = new UpdateCoi();
    public TextView tv_add_more_exam;
    /**
     * -1 means no exam has been picked yet.
     */
    public int previous_active_holder_position = -1;

    public PopularAdaterForNewDesign(ArrayList<PopularExamModelForNewDesign> data, RecyclerView recyclerView, LinearLayout ll_add_more_exam_btn, TextView tv_add_more_exam, Context context) {
        this.data = data;
        this.context = context;
        this.recyclerView = recyclerView;
        this.ll_add_more_exam_btn = ll_add_more_exam_btn;
        this.tv_add_more_exam = tv_add_more_exam;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.popular_exam_list_item, parent, false);

        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        holder.li_title.setText(data.get(position).getName());
        Glide.with(context).load(data.get(position).getImageurl()).into(holder.testimage);
        // A recycled holder keeps the last row's look, so it is set from this item's flag.
        holder.all_exams_cardView.setCardElevation(data.get(position).getIsSelected() ? 12f : 1f);
        holder.radio_button_select_exam.setVisibility(data.get(position).getIsSelected() ? View.VISIBLE : View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row and its radio button both route here, so either tap has the same effect.
                addChosenExam(holder, position);
            }
        });


        holder.radio_button_select_exam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addChosenExam(holder, position);
            }
        });


    }

    public void addChosenExam(Holder holder, int position) {


        // Only the last chosen row is tracked; if it is off screen its holder is null, so its
        // flag is cleared in the data and the row redrawn when it is bound again.
        if (previous_active_holder_position != -1) {


            // Returns null when that row is not currently laid out.
            Holder previousHolder = (Holder) recyclerView.findViewHolderForAdapterPosition(previous_active_holder_position);

            if (previousHolder != null) {
                toggleHolderState(previousHolder, previous_active_holder_position);
            } else {
                // Clears the flag in the data directly, because there is no holder to toggle; the
                // rebind then redraws the row if needed.
                data.get(previous_active_holder_position).setIsSelected(false);
                notifyItemChanged(previous_active_holder_position);
            }
        }

        // Tapping the same row twice keeps it selected. The previous position equals this one, so
        // the first toggle turns it off and this one turns it back on.
        toggleHolderState(holder, position);

        // Restyles the outside button on every pick; the bold style is applied on top of the
        // current typeface.
        tv_add_more_exam.setTextColor(Color.parseColor("#ffffff"));
        tv_add_more_exam.setTypeface(tv_add_more_exam.getTypeface(), Typeface.BOLD);
        ll_add_more_exam_btn.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_bg));
        tv_add_more_exam.setText("Start preparing" + " " + data.get(position).getName());


        // Remembered so the next tap can turn this row off.
        previous_active_holder_position = position;

    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Flips the item's flag and sets the card's elevation and the radio button's visibility from
     * it.
     */
    public void toggleHolderState(Holder holder, int position) {

        // Flips rather than sets the flag, so addChosenExam relies on the previous row being on
        // when it toggles it off.
        data.get(position).setIsSelected(!data.get(position).getIsSelected());

        holder.all_exams_cardView.setCardElevation(data.get(position).getIsSelected() ? 12f : 1f);
        holder.radio_button_select_exam.setVisibility(data.get(position).getIsSelected() ? View.VISIBLE : View.GONE);


    }

    public class Holder extends RecyclerView.ViewHolder {
        public ImageView testimage;
        public TextView li_title;

        public RadioButton radio_button_select_exam;

        public CardView all_exams_cardView;

        public Holder(View v) {
            super(v);
            radio_button_select_exam = v.findViewById(R.id.rd_btn_select_popular_exam);
            testimage = v.findViewById(R.id.imageView7);
            li_title = v.findViewById(R.id.l1_title);
            all_exams_cardView = v.findViewById(R.id.all_exams_cardView);
        }


    }


    /**
     * Fetches the current ids, adds the given ones after them, and passes the merged list on to
     * updateCoi. Duplicates are kept.
     */
    public void getCoi(ArrayList<Integer> ids) {

        ApiInterface apiInterface = ApiClient.getClient(false).create(ApiInterface.class);
        Call<String> call = apiInterface.getCoi();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                String responseBody = response.body();
                try {
                    // A null body (an error status), an answer without the list, or a non-numeric
                    // id ends here, and nothing is sent.
                    JSONObject data_obj = new JSONObject(responseBody);
                    JSONObject result_obj = data_obj.getJSONObject("result");
                    JSONObject data_inner_obj = result_obj.getJSONObject("data");
                    JSONArray coi_array = data_inner_obj.getJSONArray("coi");
                    for (int i = 0; i < coi_array.length(); i++) {
                        // Each entry is an array whose first element is the id; for example [[5,
                        // ...]] adds 5.
                        JSONArray coiEntry = coi_array.getJSONArray(i);
                        String coi = String.valueOf(coiEntry.get(0));
                        int coiId = Integer.parseInt(coi);
                        list.add(coiId);
                    }
                    list.addAll(ids);
                    updateCoii.setCoi(list);
                    // Reached only when the whole answer parsed, so a bad answer sends no update.
                    updateCoi(updateCoii);
                } catch (JSONException | NullPointerException | NumberFormatException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });

    }


    public void updateCoi(UpdateCoi coiUpdate) {

        ApiInterface apiInterface = ApiClient.getClient(false).create(ApiInterface.class);

        Gson gson = new Gson();

        // The body is the Gson JSON of the UpdateCoi holding the merged id list.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), gson.toJson(coiUpdate));

        Call<String> call = apiInterface.updateCoi(body);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Timber.e(String.valueOf(response.body()));
                // Opens CoiView on any response, including error statuses, since only onResponse
                // is involved.
                Intent intent = new Intent(context, CoiView.class);
                context.startActivity(intent);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });


    }
}
