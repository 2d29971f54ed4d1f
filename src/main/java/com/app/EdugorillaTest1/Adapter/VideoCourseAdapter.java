/*
 * Adapts a list of video course items for a RecyclerView, drawing each as either a full lecture
 * row or a compact row, chosen by the item's own view type. onCreateViewHolder inflates the layout
 * for the type, and onBindViewHolder hands the holder to initVideoCourseLayout or
 * initVideoDialogLayout. Both fill in the text and load the thumbnail with Glide, and the lecture
 * row also sets up its lock, progress, replay and PDF controls and its click listeners. Tapping a
 * playable lecture row shows the shared progress dialog and calls startVideo, which posts a
 * multipart form through Retrofit and, if the status is true, opens the full-screen player with
 * the returned URL. Tapping a locked row opens the cart instead.
 */
package com.app.EdugorillaTest1.Adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Modals.VideoCourseModal;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.app.EdugorillaTest1.Views.CartActivity;
import com.app.EdugorillaTest1.Views.PdfListActivity;
import com.app.EdugorillaTest1.Views.ShowEGUploadedVideoFullScreen;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;

public class VideoCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backs the adapter: each adapter position indexes straight into this list, and getItemCount
     * returns its size.
     */
    public ArrayList<VideoCourseModal> data;
    /**
     * Built from the constructor's context. Its context, not the context field, is the one used to
     * start the cart and player activities.
     */
    public LayoutInflater layout_inflator;
    /**
     * Starts as the constructor's context but is replaced by the parent's context each time
     * onCreateViewHolder runs.
     */
    public Context context;
    /**
     * One dialog shared by every row. Row clicks show it and startVideo's callbacks dismiss it.
     */
    public ProgressDialog progress_dialog;

    public VideoCourseAdapter(ArrayList<VideoCourseModal> data, Context context, ProgressDialog progress_dialog) {
        this.data = data;
        layout_inflator = LayoutInflater.from(context);
        this.context = context;
        this.progress_dialog = progress_dialog;
    }

    /**
     * Rounds seconds to the nearest whole minute, e.g. 150f / 60 = 2.5, which Math.round makes 3,
     * so "3 mins". Any duration that rounds to 0 or 1, such as 20 or 89 seconds, is shown as "1
     * min".
     */
    private String convertSecToMin(Float second) {
        int totalMin = (int) Math.round(second / 60);
        if (totalMin > 1) {
            return totalMin + " " + context.getResources().getString(R.string.mins);
        } else {
            return "1 " + context.getResources().getString(R.string.min);
        }
    }

    /**
     * Above API level M it uses the framework's themed getDrawable; on M and below it builds the
     * drawable with VectorDrawableCompat so vector resources still load.
     */
    public static Drawable getDrawable(Context context, int id) {
        Drawable drawable;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
            drawable = context.getResources().getDrawable(id, context.getTheme());
        else
            drawable = androidx.vectordrawable.graphics.drawable.VectorDrawableCompat.create(context.getResources(), id, context.getTheme());
        return drawable;
    }

    /**
     * Caches the views of the video_lecture_item layout so binding does not repeat findViewById
     * lookups.
     */
    public class VideoCourseLayoutViewHolder extends RecyclerView.ViewHolder {
        public TextView video_title, iv_text_completed, video_duration, progressBar_percentage;
        public ImageView iv_locked, tv_play_video, iv_completed_tick, tv_replay;
        public ShapeableImageView iv_thumbnail;
        public ProgressBar video_progress, iv_progress;
        public View view;
        public CardView parent_card;
        public LinearLayout thumbnail_view, video_progress_linear_layout, pdf_icon_view;

        public VideoCourseLayoutViewHolder(View itemView, int viewType) {
            super(itemView);
            video_title = itemView.findViewById(R.id.video_title);
            video_duration = itemView.findViewById(R.id.video_duration);
            iv_locked = itemView.findViewById(R.id.iv_locked);
            iv_thumbnail = itemView.findViewById(R.id.iv_thumbnail);
            tv_play_video = itemView.findViewById(R.id.tv_play_video);
            video_progress = itemView.findViewById(R.id.video_progress);
            progressBar_percentage = itemView.findViewById(R.id.progressBar_percentage);
            iv_text_completed = itemView.findViewById(R.id.iv_text_completed);
            iv_completed_tick = itemView.findViewById(R.id.iv_completed_tick);
            view = itemView.findViewById(R.id.view);
            thumbnail_view = itemView.findViewById(R.id.thumbnail_view);
            iv_progress = itemView.findViewById(R.id.iv_progress);
            video_progress_linear_layout = itemView.findViewById(R.id.video_progress_linear_layout);
            tv_replay = itemView.findViewById(R.id.tv_replay);
            parent_card = itemView.findViewById(R.id.parent_card);
            // The PDF container is looked up under the id iv_pdf.
            pdf_icon_view = itemView.findViewById(R.id.iv_pdf);
        }
    }

    /**
     * Caches the views of the smaller video_dialog_item layout, which has only title, duration and
     * thumbnail.
     */
    public class VideoDialogLayoutViewHolder extends RecyclerView.ViewHolder {
        public TextView video_title, video_duration;
        public ShapeableImageView iv_thumbnail;
        public ProgressBar iv_progress;
        public LinearLayout thumbnail_view;

        public VideoDialogLayoutViewHolder(View itemView, int viewType) {
            super(itemView);
            video_title = itemView.findViewById(R.id.video_title);
            video_duration = itemView.findViewById(R.id.video_duration);
            iv_thumbnail = itemView.findViewById(R.id.iv_thumbnail);
            thumbnail_view = itemView.findViewById(R.id.thumbnail_view);
            iv_progress = itemView.findViewById(R.id.iv_progress);
        }
    }

    //-----------------------------------------------------Video Course View-------------------------------------------------------------------

    private void initVideoCourseLayout(VideoCourseLayoutViewHolder holder, int position) {
        // Clicks on the card do nothing until a state below assigns a listener
        holder.parent_card.setOnClickListener(view -> {
        });
        // Holders are recycled, so every state-specific control starts hidden. The branches below
        // then turn on only what the current state needs.
        holder.iv_locked.setVisibility(View.GONE);
        holder.tv_replay.setVisibility(View.GONE);
        holder.tv_play_video.setVisibility(View.GONE);
        holder.pdf_icon_view.setVisibility(View.GONE);
        holder.video_progress.setVisibility(View.GONE);
        holder.video_progress_linear_layout.setVisibility(View.GONE);
        holder.iv_completed_tick.setVisibility(View.GONE);
        // The percentage text is hidden only by a completed row, so it is shown again here.
        holder.progressBar_percentage.setVisibility(View.VISIBLE);
        // Drops any PDF listener left by an earlier row, so a recycled holder cannot open another
        // item's PDF list.
        holder.pdf_icon_view.setOnClickListener(null);
        VideoCourseModal model = data.get(position);
        // Watched share as a rounded percentage of duration, e.g. start 90 of 600 seconds gives
        // 15. A start of -1 with duration 60 gives -1.67, which rounds to -2 and is shown as "0%"
        // by the else branch below.
        int progress = (int) Math.round((double) model.getVideoStartTime() / model.getDuration() * 100);
        holder.video_progress.setProgress(progress);
        holder.video_progress.setMax(100);
        if (progress > 0) {
            holder.progressBar_percentage.setText(progress + "%");
        } else {
            holder.progressBar_percentage.setText("0%");
        }

        // Captured by the PDF click listeners and later passed as a Serializable inside a Bundle.
        ArrayList pdfList = model.getPdfViewModal();
        holder.video_title.setText(CommonMethods.trimStringForTextView(model.getTitle(), 54));
        holder.video_duration.setText(convertSecToMin(model.getDuration()));

        // The spinner hides whether the thumbnail loads or fails. Returning false in both
        // callbacks lets Glide go on to set the image or apply its own failure handling.
        Glide.with(context)
                .load(model.getThumbnailUrl())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.iv_progress.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.iv_progress.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(holder.iv_thumbnail);

        //-----------------------------------------------------VideoModal Purchased-----------------------------------------------------------------
        if (model.getIsPurchased()) {
            // Purchased rows always show the progress bar and its percentage row.
            holder.video_progress.setVisibility(View.VISIBLE);
            holder.video_progress_linear_layout.setVisibility(View.VISIBLE);

            // The PDF list goes in a Bundle under PDF_LIST, and that Bundle goes in the intent
            // under PDF_BUNDLE.
            if (model.isPdfAvailable()) {
                holder.pdf_icon_view.setVisibility(View.VISIBLE);
                holder.pdf_icon_view.setOnClickListener(view -> {
                    Intent intent = new Intent(context, PdfListActivity.class);
                    Bundle args = new Bundle();
                    args.putSerializable("PDF_LIST", pdfList);
                    intent.putExtra("PDF_BUNDLE", args);
                    context.startActivity(intent);
                });
            }

            // A start time of 0 counts as a finished video: the replay icon and tick show, the bar
            // is forced to 100 and the percentage text is hidden. Any other start time shows the
            // play icon.
            if (model.getVideoStartTime() == 0) {
                holder.tv_replay.setVisibility(View.VISIBLE);
                holder.iv_completed_tick.setVisibility(View.VISIBLE);
                holder.progressBar_percentage.setVisibility(View.GONE);
                holder.video_progress.setProgress(100);
            } else {
                holder.tv_play_video.setVisibility(View.VISIBLE);
            }
            // Shows the shared progress dialog before the network call. It is dismissed when the
            // answer or a network failure arrives.
            holder.parent_card.setOnClickListener(view -> {
                progress_dialog.setMessage(context.getString(R.string.loading_please_wait));
                progress_dialog.show();
                startVideo(model.getVideoCourseId(), model.getVideoId(), model.getVideoStartTime());
            });
        } else {
            //-----------------------------------------------------VideoModal not Purchased and locked-----------------------------------------------------------------
            if (!model.getVideoUnlocked()) {
                // Locked rows show only the lock icon and, if a PDF exists, the PDF icon. No
                // progress controls appear.
                holder.iv_locked.setVisibility(View.VISIBLE);

                if (model.isPdfAvailable()) {
                    holder.pdf_icon_view.setVisibility(View.VISIBLE);
                }
                // Sends the user to the cart for this course. The course id is passed as a String
                // extra, unlike the int ids used for the player.
                holder.parent_card.setOnClickListener(view -> {
                    progress_dialog.setMessage(context.getString(R.string.loading_please_wait));
                    progress_dialog.show();
                    Intent intent = new Intent(layout_inflator.getContext(), CartActivity.class);
                    intent.putExtra("video_course_id", String.valueOf(model.getVideoCourseId()));
                    layout_inflator.getContext().startActivity(intent);
                });
            }
            //-----------------------------------------------------VideoModal not Purchased but unlocked-----------------------------------------------------------------
            else {
                // Unlocked but unpurchased rows are treated like purchased ones: they show
                // progress and can play.
                holder.video_progress.setVisibility(View.VISIBLE);
                holder.video_progress_linear_layout.setVisibility(View.VISIBLE);

                if (model.isPdfAvailable()) {
                    holder.pdf_icon_view.setVisibility(View.VISIBLE);
                }
                // Unlike the purchased branch, this intent also carries the title under PDF_NAME.
                // The listener is attached in every case, but the icon stays hidden unless a PDF
                // is available.
                holder.pdf_icon_view.setOnClickListener(view -> {
                    Intent intent = new Intent(context, PdfListActivity.class);
                    Bundle args = new Bundle();
                    args.putSerializable("PDF_LIST", pdfList);
                    intent.putExtra("PDF_NAME", model.getTitle());
                    intent.putExtra("PDF_BUNDLE", args);
                    context.startActivity(intent);
                });

                // Same completed-versus-in-progress rule as in the purchased branch.
                if (model.getVideoStartTime() == 0) {
                    holder.tv_replay.setVisibility(View.VISIBLE);
                    holder.iv_completed_tick.setVisibility(View.VISIBLE);
                    holder.progressBar_percentage.setVisibility(View.GONE);
                    holder.video_progress.setProgress(100);
                } else {
                    holder.tv_play_video.setVisibility(View.VISIBLE);
                }
                // Playback goes through startVideo exactly as it does for purchased rows.
                holder.parent_card.setOnClickListener(view -> {
                    progress_dialog.setMessage(context.getString(R.string.loading_please_wait));
                    progress_dialog.show();
                    startVideo(model.getVideoCourseId(), model.getVideoId(), model.getVideoStartTime());
                });
            }
        }
    }

    //-----------------------------------------------------Video Play Dialog View-------------------------------------------------------------------

    private void initVideoDialogLayout(VideoDialogLayoutViewHolder holder, int position) {
        // Keeps the thumbnail area hidden while the row is filled in. It is shown again at the end
        // of this method.
        holder.thumbnail_view.setVisibility(View.GONE);
        VideoCourseModal model = data.get(position);
        // The compact row trims its title to 50 characters; the lecture row uses 54.
        holder.video_title.setText(CommonMethods.trimStringForTextView(model.getTitle(), 50));
        holder.video_duration.setText(convertSecToMin(model.getDuration()));

        Glide.with(context)
                .load(model.getThumbnailUrl())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.iv_progress.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.iv_progress.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(holder.iv_thumbnail);

        // Glide loads asynchronously, so the area becomes visible before the image arrives. The
        // spinner inside it stays up until a Glide callback hides it.
        holder.thumbnail_view.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Passes view types 0 and 1 through unchanged and maps any other value to -1.
        switch (data.get(position).getViewType()) {
            case 0:
                return 0;
            case 1:
                return 1;
            default:
                return -1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's type, so only types 0 and 1 get bound. A type of -1 matches
        // neither case.
        switch (holder.getItemViewType()) {
            case 0:
                initVideoCourseLayout((VideoCourseLayoutViewHolder) holder, position);
                break;
            case 1:
                initVideoDialogLayout((VideoDialogLayoutViewHolder) holder, position);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Refreshed here so that later Glide loads, resource strings and toasts use the
        // RecyclerView's own context.
        context = parent.getContext();
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_lecture_item, parent, false);
                holder = new VideoCourseLayoutViewHolder(view, viewType);
                break;
            case 1:
                View dialogView = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_dialog_item, parent, false);
                holder = new VideoDialogLayoutViewHolder(dialogView, viewType);
                break;
        }
        return holder;
    }

    /**
     * A start time of -1 leaves out the start_time field entirely. Any other value is sent as
     * text, e.g. 125f is sent as "125.0".
     */
    public void startVideo(int course_id, int video_id, Float startTime) {
        MultipartBody request;
        // The Float is unboxed here before being compared with -1f.
        if (startTime == -1f) {
            MultipartBody.Builder requestBody = new MultipartBody.Builder();
            requestBody.setType(MultipartBody.FORM);
            requestBody.addFormDataPart("action", "get_video_course_selected_video_play_url");
            requestBody.addFormDataPart("course_id", String.valueOf(course_id));
            requestBody.addFormDataPart("video_id", String.valueOf(video_id));
            request = requestBody.build();

        } else {
            MultipartBody.Builder requestBody = new MultipartBody.Builder();
            requestBody.setType(MultipartBody.FORM);
            requestBody.addFormDataPart("action", "get_video_course_selected_video_play_url");
            requestBody.addFormDataPart("course_id", String.valueOf(course_id));
            requestBody.addFormDataPart("video_id", String.valueOf(video_id));
            requestBody.addFormDataPart("start_time", String.valueOf(startTime));
            request = requestBody.build();
        }

        // Builds the API interface from the client and queues the call asynchronously. Retrofit on
        // Android delivers the callbacks on the main thread, so they can update the UI directly.
        Call<String> requestCall = ApiClient.getClient(false).create(ApiInterface.class).androidGenericHandler(request);
        requestCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                com.app.EdugorillaTest1.Modals.Response responseModal = ApiClient.getResponseModal(response.body());
                // The dialog closes on every response, before the body or status is checked.
                progress_dialog.dismiss();
                // Retrofit gives a null body for non-success HTTP codes. In that case the dialog
                // just closes and nothing else happens.
                if (response.body() != null) {
                    // When the status is false, the server's message is shown.
                    if (responseModal.getStatus()) {
                        try {
                            // The player receives the returned URL plus both ids as int extras.
                            Intent intent = new Intent(layout_inflator.getContext(), ShowEGUploadedVideoFullScreen.class);
                            intent.putExtra("url", responseModal.getResult().getData());
                            intent.putExtra("video_course_id", course_id);
                            intent.putExtra("video_id", video_id);
                            layout_inflator.getContext().startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Falls back to a generic error string when the server sends no message.
                        Toast.makeText(context, responseModal.getMsg() != null ? responseModal.getMsg() : context.getString(R.string.error_message_something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                String message = t.getLocalizedMessage();
                // Network or parsing failures close the dialog and show the throwable's localized
                // message as a toast.
                progress_dialog.dismiss();
                Toast.makeText(context, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

}
