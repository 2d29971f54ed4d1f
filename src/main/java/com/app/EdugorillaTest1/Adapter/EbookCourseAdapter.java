/*
 * Shows e-book packages as cards, each with a name, a cover image loaded by Glide and a progress
 * bar that stays visible until the image loads or fails. Tapping a card opens EbookActivity for
 * that package. The list and the inflater come from the constructor. The context is replaced by
 * the parent's when holders are created and is used for Glide and the base URL string, while the
 * next screen is started from the inflater's context.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Modals.TestModals.EbookCourseModal;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Views.EbookActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

public class EbookCourseAdapter extends RecyclerView.Adapter<EbookCourseAdapter.ViewHolder> {
    public Context context;
    public ArrayList<EbookCourseModal> data;
    public LayoutInflater layout_inflator;

    public EbookCourseAdapter(Context context, ArrayList<EbookCourseModal> data) {
        this.data = data;
        this.context = context;
        this.layout_inflator = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // From here on, Glide and the string lookup use the RecyclerView's context.
        context = parent.getContext();
        View mView = null;
        mView = layout_inflator.inflate(R.layout.ebook_packages_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(mView);
        return viewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ebook_package_name)
        public TextView tv_ebook_package_name;
        @BindView(R.id.ic_ebook_image)
        public ShapeableImageView ic_ebook_image;
        @BindView(R.id.iv_progress)
        public ProgressBar iv_progress;
        @BindView(R.id.ebook_card_view)
        public CardView ebook_card_view;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are found by id and then bound again by ButterKnife; both set the same fields.
            tv_ebook_package_name = itemView.findViewById(R.id.tv_ebook_package_name);
            iv_progress = itemView.findViewById(R.id.iv_progress);
            ic_ebook_image = itemView.findViewById(R.id.ic_ebook_image);
            ebook_card_view = itemView.findViewById(R.id.ebook_card_view);
            ButterKnife.bind(this, itemView);

        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final EbookCourseModal modal = data.get(position);
        // The package name passes through CommonMethods.trimStringForTextView, with 25 as the
        // limit, before it is shown.
        holder.tv_ebook_package_name.setText(CommonMethods.trimStringForTextView(modal.getEbookCourseName(), 25));
        holder.ebook_card_view.setBackgroundResource(R.drawable.ebook_courses_card_view_border);
        // The image URL is the BASE_URL string resource followed by the item's relative image
        // path.
        Glide.with(context).load(context.getResources().getString(R.string.BASE_URL) + modal.getEbookCourseImageUrl()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // The progress bar is hidden on failure too, so it does not keep spinning over an
                // image that will not arrive. Returning false lets Glide still handle the target
                // itself.
                holder.iv_progress.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                // Returning false leaves Glide to set the loaded drawable into the view as usual.
                holder.iv_progress.setVisibility(View.GONE);
                return false;
            }
        }).into(holder.ic_ebook_image);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(layout_inflator.getContext(), EbookActivity.class);
                // The package id and name go to EbookActivity as "ebook_course_id" and
                // "ebook_course_name".
                intent.putExtra("ebook_course_id",modal.getEbookCourseId());
                intent.putExtra("ebook_course_name",modal.getEbookCourseName());
                layout_inflator.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
