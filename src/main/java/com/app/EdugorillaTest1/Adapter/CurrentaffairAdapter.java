/*
 * Lists current-affairs items as dated cards and opens a detail screen when a card is tapped. A
 * null entry in the list stands for a loading row: getItemViewType reports it as
 * VIEW_TYPE_LOADING, onCreateViewHolder inflates the loader layout for it, and binding leaves it
 * untouched. Real entries are bound by populateItemRows. The owner adds and removes items, and the
 * null entry, in the shared list, which the adapter reads again on every call.
 */
package com.app.EdugorillaTest1.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.Helpers.LocaleHelper;
import com.app.EdugorillaTest1.Modals.CurrentaffairModals;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Views.Current_affair_detail;
import com.tuyenmonkey.mkloader.MKLoader;

import java.util.ArrayList;

public class CurrentaffairAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the only two types getItemViewType returns. onCreateViewHolder inflates the item
     * layout for VIEW_TYPE_ITEM and the loader layout for anything else.
     */
    public static final int VIEW_TYPE_ITEM = 0;
    public static final int VIEW_TYPE_LOADING = 1;

    public ArrayList<CurrentaffairModals> list;
    public Context context;

    public CurrentaffairAdapter(ArrayList<CurrentaffairModals> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Holds one card: the title, the day, month and year in separate text views, and the card that
     * takes the click. ButterKnife fills the fields from the annotations.
     */
    public class AttemptedViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.news_title)
        public TextView news_title;
        @BindView(R.id.text_date)
        public TextView text_date;
        @BindView(R.id.text_month)
        public TextView text_month;
        @BindView(R.id.text_year)
        public TextView text_year;
        @BindView(R.id.current_affair_click)
        public CardView current_affair_click;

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
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.current_affair_item_list,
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
        // A null placeholder has nothing to bind as an item, so it is routed to the loader view
        // instead.
        return list.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class follows from the view type it was created for, so each cast here
        // meets a holder of the right class.
        if (holder instanceof AttemptedViewHolder) {
            populateItemRows((AttemptedViewHolder) holder, position);
        } else if (holder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) holder, position);
        }
    }

    /**
     * The loader layout needs no data, so binding it does nothing.
     */
    private void showLoadingView(LoadingViewHolder viewHolder, int position) {

    }

    @SuppressLint("SetTextI18n")
    public void populateItemRows(AttemptedViewHolder holder, final int position) {

        final CurrentaffairModals currentAffairsModals = list.get(position);
        String title = currentAffairsModals.getTitle();
        String rawDate = currentAffairsModals.getDate();
        // Midnight and a +0530 offset are appended to the raw date before it is formatted with "dd
        // MMM yyyy", and only the first element of the returned array is used.
        String formattedDate = LocaleHelper.getFormattedDate("dd MMM yyyy", rawDate + " 00:00:00 +0530")[0];
        // Splitting on spaces turns, for example, "05 Jan 2021" into ["05", "Jan", "2021"], which
        // gives date "05", month "Jan" and year "2021". The year comes from the last part, and the
        // day and month come from the first two.
        String[] dateParts = formattedDate.split(" ");
        String year = dateParts[dateParts.length - 1];
        String month = dateParts[1];
        String date = dateParts[0];

        holder.text_date.setText(date);
        holder.news_title.setText(title);
        holder.text_month.setText(month);
        holder.text_year.setText(year);
        holder.current_affair_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen receives the item's id and title as extras named "id" and
                // "title".
                Intent intent = new Intent(context, Current_affair_detail.class);
                intent.putExtra("id", currentAffairsModals.getId());
                intent.putExtra("title", currentAffairsModals.getTitle());
                context.startActivity(intent);
            }
        });
    }

}
