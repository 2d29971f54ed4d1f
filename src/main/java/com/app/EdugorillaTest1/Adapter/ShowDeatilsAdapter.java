package com.app.EdugorillaTest1.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Modals.TestModals.BuyPackageChildModal;
import com.app.EdugorillaTest1.R;

import java.util.ArrayList;

/**
 * What a package covers: each child's name with its products listed under it.
 */
public class ShowDeatilsAdapter extends RecyclerView.Adapter<ShowDeatilsAdapter.ViewHolder> {
    public ArrayList<BuyPackageChildModal> list;
    public Context context;

    public ShowDeatilsAdapter(ArrayList<BuyPackageChildModal> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_simple_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BuyPackageChildModal child = list.get(position);
        holder.title.setText(child.getName());
        if (child.getSubChild() == null || child.getSubChild().isEmpty()) {
            holder.subtitle.setVisibility(View.GONE);
        } else {
            holder.subtitle.setVisibility(View.VISIBLE);
            holder.subtitle.setText("\u2022 " + TextUtils.join("\n\u2022 ", child.getSubChild()));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title, subtitle;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_row_title);
            subtitle = itemView.findViewById(R.id.tv_row_subtitle);
        }
    }
}
