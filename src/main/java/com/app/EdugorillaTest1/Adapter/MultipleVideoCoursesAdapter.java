/*
 * Lists video course packages as cards, each showing a trimmed package name, a lecture count and a
 * thumbnail. Glide loads the thumbnail from the BASE_URL string followed by the package's image
 * path. Tapping a card starts the VideoCourse screen with the package id under "video_course_id".
 * The ViewHolder finds its views by id and then binds the same ids again through ButterKnife
 * annotations.
 */
package com.app.EdugorillaTest1.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Modals.MultipleVideoCoursesModal;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Views.VideoCourse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

public class MultipleVideoCoursesAdapter
        extends RecyclerView.Adapter<MultipleVideoCoursesAdapter
        .ViewHolder> {

    public Context context;
    public ArrayList<MultipleVideoCoursesModal> data;
    /**
     * Created from the constructor's context; it inflates rows and, through getContext(), also
     * supplies the context that starts VideoCourse.
     */
    public LayoutInflater layout_inflator;


 public MultipleVideoCoursesAdapter(Context context,
                                    ArrayList<MultipleVideoCoursesModal> data) {

        this.data = data;
        this.context = context;
        layout_inflator = LayoutInflater.from(context);
    }

    @Override

    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // Replaces the stored context with the parent's; onBindViewHolder then uses this context
        // for string resources and for Glide.
        context = parent.getContext();
        View photo;

        photo = layout_inflator.inflate(R.layout.video_packages_item, parent, false);

        return new ViewHolder(photo);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder,
                                 final int position) {
        final MultipleVideoCoursesModal modal = data.get(position);
        // The package name is passed through CommonMethods.trimStringForTextView with a limit of
        // 25 before display.
        holder.tv_video_package_name.setText(CommonMethods.trimStringForTextView(modal.getVideoPackageName(),25));
        // Only a count above one takes the plural string; 1, 0 or a negative count take the
        // singular, e.g. 0 shows as "0" followed by the singular word.
        if(modal.getTotalVideoLectures() > 1){
            holder.tv_total_video_lectures.setText(modal.getTotalVideoLectures()
                    + " " +context.getResources().getString(R.string.videos));
        } else {
            holder.tv_total_video_lectures.setText(modal.getTotalVideoLectures()
                    + " " +context.getResources().getString(R.string.video));
        }
        // Both listener callbacks hide the row's progress bar, whether the image loads or fails.
        // Each returns false so that Glide still places the image or the error result on the
        // target itself.
        Glide.with(context)
                .load(context.getResources().getString(R.string.BASE_URL)  +modal.getVideoPackageImageUrl())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.iv_progress.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.iv_progress.setVisibility(View.GONE);
                        return false;
                    }
                }).into(holder.iv_video_course);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The intent is built from the inflater's context, the one given to the
                // constructor, not from the parent context stored in onCreateViewHolder.
                Intent intent = new Intent(layout_inflator.getContext(),
                        VideoCourse.class);
                intent.putExtra("video_course_id",modal.getPackageId());
                layout_inflator.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {

        return data.size();
    }


    /**
     * Each field is set twice: first by findViewById in the constructor, then again by
     * ButterKnife.bind from the same ids listed in the annotations.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_video_course)
        public ShapeableImageView iv_video_course;

        @BindView(R.id.tv_video_package_name)
        public TextView tv_video_package_name;

        @BindView(R.id.tv_total_video_lectures)
        public TextView tv_total_video_lectures;


        @BindView(R.id.iv_progress)
        public ProgressBar iv_progress;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_video_package_name = itemView.findViewById(R.id.tv_video_package_name);
            iv_progress = itemView.findViewById(R.id.iv_progress);
            iv_video_course = itemView.findViewById(R.id.iv_video_course);
            tv_total_video_lectures = itemView.findViewById(R.id.tv_total_video_lectures);
            ButterKnife.bind(this, itemView);

        }
    }
}
