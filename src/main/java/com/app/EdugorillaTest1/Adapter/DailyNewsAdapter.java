/*
 * Shows daily news cards with a title, a date, a body, an optional image and a "See more"/"See
 * less" toggle that expands or collapses the body. The list may hold null entries, which
 * getItemViewType turns into loading rows using the loader layout; real entries go through
 * populateItemRows. Each bind sets the card's label to "See more". The toggle reads that label to
 * learn its own card's state, so the shared clicked field only carries the latest result.
 */
package com.app.EdugorillaTest1.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.Modals.DailyNewsModals;
import com.app.EdugorillaTest1.R;
import com.squareup.picasso.Picasso;
import com.tuyenmonkey.mkloader.MKLoader;

import java.util.ArrayList;

public class DailyNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns only these two values. onCreateViewHolder inflates the news layout
     * for VIEW_TYPE_ITEM and the loader layout for any other type.
     */
    public static final int VIEW_TYPE_ITEM = 0;
    public static final int VIEW_TYPE_LOADING = 1;

    public ArrayList<DailyNewsModals> list;
    public Context context;

    public DailyNewsAdapter(ArrayList<DailyNewsModals> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Holds one news card: title, date, body, image and the read-more row with its label.
     * ButterKnife fills the fields from the annotations.
     */
    public class AttemptedViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.news_title)
        public TextView news_title;
        @BindView(R.id.readmore_layout)
        public LinearLayout readmore_layout;
        @BindView(R.id.date)
        public TextView date;
        @BindView(R.id.body)
        public TextView body;
        @BindView(R.id.readmore_text)
        public TextView readmore_text;
        @BindView(R.id.news_image)
        public ImageView news_image;
        public AttemptedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mkLoader)
        public MKLoader mkLoader;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.news_list_item,
                    viewGroup, false);
            viewHolder = new AttemptedViewHolder(view);
        } else {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_loading, viewGroup, false);
            viewHolder = new LoadingViewHolder(itemView);
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null placeholders become loading rows and never reach populateItemRows.
        return list.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AttemptedViewHolder) {
            populateItemRows((AttemptedViewHolder) holder, position);
        } else if (holder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) holder, position);
        }
    }

    /**
     * The loader layout carries no data, so there is nothing to bind.
     */
    private void showLoadingView(LoadingViewHolder viewHolder, int position) {

    }

    /**
     * A single field for the whole adapter. Every bind and every toggle writes it, so it does not
     * record the state of any one card.
     */
    public boolean clicked ;
    @SuppressLint("SetTextI18n")
    public void populateItemRows(final AttemptedViewHolder holder, final int position) {

        final DailyNewsModals newsModal = list.get(position);
        holder.news_title.setText(newsModal.getTitle());
        // Only image paths containing ".jpg" are loaded, with the relative path appended to the
        // host, and the view is shown again in case a recycled holder had hidden it. For all other
        // rows the image view is hidden.
        if(newsModal.getImage().contains(".jpg")){
            holder.news_image.setVisibility(View.VISIBLE);
            Picasso.get().load("https://testseries.example/" + newsModal.getImage())
                    .into(holder.news_image, null);
        }
        else {
            holder.news_image.setVisibility(View.GONE);
        }

        // The body text is set without touching its line limit; only the toggle below changes the
        // limit.
        holder.body.setText(newsModal.getBody());
        holder.date.setText(newsModal.getDate());
        // Each bind labels the card "See more", whatever a recycled holder showed before.
        holder.readmore_text.setText("See more");
        clicked = false;
        holder.readmore_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is shared by all cards, so it is first set from this card's own label.
                clicked = !"See more".contentEquals(holder.readmore_text.getText());
                if (clicked == false) {
                    // The body's character count serves as the line cap. A body of 400 characters
                    // allows up to 400 lines, and since every line holds at least one character,
                    // the whole text fits.
                    holder.body.setMaxLines(newsModal.getBody().length());
                    clicked = true;
                    holder.readmore_text.setText("See less");
                }
                else {
                    // Collapsing caps the body at three lines and restores the "See more" label.
                    holder.body.setMaxLines(3);
                clicked = false;
                holder.readmore_text.setText("See more");
                }
            }
        });

    }

}
