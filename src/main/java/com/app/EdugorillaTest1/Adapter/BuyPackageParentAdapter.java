/*
 * Lists purchasable package groups as single-choice rows. Tapping an unselected row reports it to
 * the OnItemClickListener, marks it selected and clears the previously selected row, then rebinds
 * both. Selection lives on the modals, and last_selected_item holds the index of the current
 * choice. The arrow on each row opens a dialog that lists the group's child packages through
 * ShowDeatilsAdapter.
 */
package com.app.EdugorillaTest1.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.Modals.TestModals.BuyPackageChildModal;
import com.app.EdugorillaTest1.Modals.TestModals.BuyPackageParentModal;
import com.app.EdugorillaTest1.R;

import java.util.ArrayList;

public class BuyPackageParentAdapter extends RecyclerView.Adapter<BuyPackageParentAdapter.BuyPackageParentViewHolder> {

    public Context context;
    public ArrayList<BuyPackageParentModal> packageParentModalsList;
    public OnItemClickListener listener;
    /**
     * -1 means nothing has been chosen yet, so setSelectedInView has no earlier row to clear.
     */
    public int last_selected_item = -1;

    public interface OnItemClickListener {
        void onItemClick(BuyPackageParentModal item);
    }

    public BuyPackageParentAdapter(Context context, ArrayList<BuyPackageParentModal> packageParentModalsList, OnItemClickListener listener) {

        this.context = context;
        this.packageParentModalsList = packageParentModalsList;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return packageParentModalsList.size();
    }

    @Override
    public void onBindViewHolder(BuyPackageParentViewHolder holder, int position) {
        BuyPackageParentModal parentModal = packageParentModalsList.get(position);

        holder.title.setText(parentModal.getName());
        holder.itemView.setOnClickListener(v -> {
            // The listener runs before the selection state changes, so it still sees this modal as
            // unselected. last_selected_item is read at click time, not at bind time.
            if (!parentModal.isSelected()) {
                listener.onItemClick(parentModal);
                setSelectedInView(position, last_selected_item);

            }
        });

        if (parentModal.isSelected()) {
            holder.container.setBackground(ContextCompat.getDrawable(context, R.drawable.background_selected_activationcode));
            // Besides the isSelected check in the click listener, the selected row's item view
            // also stops accepting clicks.
            holder.itemView.setClickable(false);

        } else {
            holder.container.setBackgroundColor (context.getResources().getColor(R.color.html_white));
        }

        holder.arrow.setOnClickListener(v -> {
            showDetailsDialog(parentModal.getBuyPackageChildModalArrayList());

        });
    }


    @Override
    public BuyPackageParentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.buy_package_parent_item, parent, false);
        return new BuyPackageParentViewHolder(view);
    }

    public class BuyPackageParentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.arrow)
        public TextView arrow;
        @BindView(R.id.container)
        public RelativeLayout container;


        public BuyPackageParentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Builds a new AlertDialog on every arrow tap. The layout is inflated without a parent because
     * the dialog supplies the container.
     */
    private void showDetailsDialog(ArrayList<BuyPackageChildModal> buyPackageChildModals) {
        LayoutInflater factory = LayoutInflater.from(context);
        final View view = factory.inflate(R.layout.custom_activiton_code_details, null);
        AlertDialog details_dailog = new AlertDialog.Builder(context).create();
        details_dailog.setView(view);
        ImageView iv_close_dailog = view.findViewById(R.id.iv_close_dailog);
        TextView tv_details_title = view.findViewById(R.id.tv_details_title);
        RecyclerView recyclerView = view.findViewById(R.id.recyclarview_list_show_details);
        recyclerView.setLayoutManager(new LinearLayoutManager(context)); // use a linear layout manager
        ShowDeatilsAdapter detailsAdapter = new ShowDeatilsAdapter(buyPackageChildModals, context);
        recyclerView.setAdapter(detailsAdapter);
        tv_details_title.setText(R.string.test_coverred_in_tihs_package);

        iv_close_dailog.setOnClickListener(v -> {
            details_dailog.dismiss();
        });
        details_dailog.show();

    }

    /**
     * For example, if row 2 is selected and row 5 is tapped, row 5 is marked selected,
     * last_selected_item becomes 5, row 2 is cleared, and both rows are rebound.
     */
    private void setSelectedInView(int selectedPosition, int last_selected_pos) {

        BuyPackageParentModal selectedModal = packageParentModalsList.get(selectedPosition);
        // The modal is mutated in place, so setting it back at the same index leaves the list
        // contents unchanged.
        selectedModal.setSelected(true);
        packageParentModalsList.set(selectedPosition, selectedModal);
        last_selected_item = selectedPosition;


        // On the first choice last_selected_pos is -1, so this guard skips the clearing step.
        if (last_selected_pos >= 0) {
            BuyPackageParentModal previousModal = packageParentModalsList.get(last_selected_pos);
            previousModal.setSelected(false);
            packageParentModalsList.set(last_selected_pos, previousModal);
        }
        notifyItemChanged(selectedPosition);
        notifyItemChanged(last_selected_pos);

    }
}
