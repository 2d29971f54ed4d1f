/*
 * Shows one expandable card per section of a marks-distribution table in a RecyclerView. Column
 * labels come by index from the instruction data's page-2 table head, and values come from each
 * DistributionTableModal. onCreateViewHolder inflates the row layout and MyViewHolder looks up its
 * views once. onBindViewHolder fills the views and attaches a click listener that toggles the
 * extra-data panel. The expanded flag lives on the list items themselves, so setExpandedInData
 * writes it back and a later bind of the same position restores the open or closed state.
 */
package com.app.EdugorillaTest1.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Modals.DistributionTableModal;
import com.app.EdugorillaTest1.Modals.InstructionModal.InstructionModal;
import com.app.EdugorillaTest1.R;

import java.util.ArrayList;

/**
 * Keeps the caller's list reference rather than a copy, so changes the caller makes to that list
 * appear on the next bind, as long as the adapter is notified.
 */
public class MarksDistributionTableAdapter extends RecyclerView.Adapter<MarksDistributionTableAdapter.MyViewHolder> {

    public ArrayList<DistributionTableModal> marks_distribution_list;
    public Context context;
    /**
     * Source of the row labels; onBindViewHolder reads indexes 1 through 6 of
     * getPage2().getTableHead().getLanguageData(), so that list must hold at least seven entries.
     */
    public InstructionModal instructionModal;


    public MarksDistributionTableAdapter(ArrayList<DistributionTableModal> marks_distribution_list, Context context,
                                         InstructionModal instructionModal) {
        this.marks_distribution_list = marks_distribution_list;
        this.context = context;
        this.instructionModal = instructionModal;
    }

    /**
     * Sets the stored expanded flag of the item at pos and puts the same object back at that
     * index, so the next bind of that row draws it open or closed to match.
     */
    private void setExpandedInData(int pos, boolean expand) {
        DistributionTableModal item = marks_distribution_list.get(pos);
        item.setExpanded(expand);
        marks_distribution_list.set(pos,item);
    }

    /**
     * Holds every view of a list_item_mark_dist_table row, found once when the holder is created
     * so that binds need no further layout searches.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView sec_name, neg_marks, num_of_ques, max_marks, pos_marks, tv_type, tv_section_time
                ,tv_no_ques,tv_max_marks_view, tv_neg, tv_pos;
        public ImageView iv_arrow;
        public LinearLayout ll_extra_data;

        public MyViewHolder(View view) {

            super(view);
            sec_name = view.findViewById(R.id.tv_sec_name);
            neg_marks = view.findViewById(R.id.tv_neg_marks);
            iv_arrow = view.findViewById(R.id.iv_arrow);
            num_of_ques = view.findViewById(R.id.tv_num_of_ques);
            tv_type = view.findViewById(R.id.tv_type);
            max_marks = view.findViewById(R.id.tv_max_marks);
            pos_marks = view.findViewById(R.id.tv_pos_marks);
            tv_section_time = view.findViewById(R.id.tv_section_time);
            ll_extra_data = view.findViewById(R.id.ll_extra_data);
            tv_no_ques = view.findViewById(R.id.tv_no_ques);
            tv_max_marks_view = view.findViewById(R.id.tv_max_marks_view);
            tv_neg = view.findViewById(R.id.tv_neg);
            tv_pos = view.findViewById(R.id.tv_pos);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates against the parent for its layout params but with attachToRoot false, because
        // RecyclerView adds the row view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.list_item_mark_dist_table,
                parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final DistributionTableModal current = marks_distribution_list.get(position);
        // The label at index 1 is joined to the section name with a colon and space, so label L
        // and section name N show as "L: N".
        holder.sec_name.setText(instructionModal.getPage2().getTableHead().getLanguageData().get(1)
                + ": "
                + current.getSection_name());
                holder.tv_max_marks_view.setText(instructionModal.getPage2().getTableHead().getLanguageData().get(3));
        holder.tv_no_ques.setText(instructionModal.getPage2().getTableHead().getLanguageData().get(2));
        holder.tv_neg.setText(instructionModal.getPage2().getTableHead().getLanguageData().get(4));
        holder.tv_pos.setText(instructionModal.getPage2().getTableHead().getLanguageData().get(5));
        holder.num_of_ques.setText(current.getNum_of_ques());
        // A section time of 0 hides the time line; any other value is divided by 60 before the
        // minute string is appended, e.g. 5400 shows as 90 followed by that string.
        if(current.getSec_time()!=0){
            holder.tv_section_time.setText(instructionModal.getPage2().getTableHead().getLanguageData()
            .get(6) + " " + current.getSec_time()/60 + " " + context
            .getString(R.string.text_minute));
            holder.tv_section_time.setVisibility(View.VISIBLE);
        }else {
            holder.tv_section_time.setVisibility(View.GONE);
        }

        String max_marks = current.getMax_marks();
        holder.max_marks.setText(max_marks);

        String pos_marks = current.getPos_marks();

        // With more than one range, the single positive-marks value is replaced by one line per
        // range, each entry read as [from, to, marks]; e.g. [1, 10, 2] gives "2 (from Q.no. 1 to
        // 10)" plus a newline. With one range or none, getPos_marks() is shown as is.
        if(current.getDisPosList().size()>1){

            pos_marks = "";

            for(int i=0; i<current.getDisPosList().size(); i++){

                ArrayList<String> pos_marks_arr = current.getDisPosList().get(i);

                pos_marks = new StringBuilder().append(pos_marks)
                .append(pos_marks_arr.get(2))
                .append(" (from Q.no. ")
                .append(pos_marks_arr.get(0))
                        .append(" to  ")
                        .append(pos_marks_arr.get(1))
                        .append(")\n").toString();
            }
        }

        holder.pos_marks.setText(pos_marks);


        String neg_marks = current.getNeg_marks();

        // Uses the same entry layout as the positive ranges, but one builder accumulates across
        // the loop and neg_marks is reassigned after each append, so after the last pass it holds
        // every range line.
        StringBuilder sb = new StringBuilder();
        if(current.getDisNegList().size()>1){

            for(int i=0; i<current.getDisNegList().size(); i++){

                ArrayList<String> neg_marks_arr = current.getDisNegList().get(i);

                sb.append(neg_marks_arr.get(2))
                        .append(" (from Q.no. ")
                        .append(neg_marks_arr.get(0))
                        .append(" to ")
                        .append(neg_marks_arr.get(1))
                        .append(")\n");
                neg_marks= sb.toString();
            }
        }

        holder.neg_marks.setText(neg_marks);

        // The type badge shows only when the item asks for it: when non_comp is false it shows the
        // compulsory text on the green background, otherwise the optional text on blue, with white
        // text in both cases.
        if(current.isShowType()) {
            if(!current.isNon_comp()){

                holder.tv_type.setText(context.getResources().getString(R.string.text_cumpulsary));
                holder.tv_type.setBackground(context.getResources().getDrawable(R.drawable.green_button_design));
                holder.tv_type.setTextColor(context.getResources().getColor(R.color.html_white));

            }else {

                holder.tv_type.setText(context.getString(R.string.text_optional));
                holder.tv_type.setBackground(context.getResources().getDrawable(R.drawable.blue_button_design));
                holder.tv_type.setTextColor(context.getResources().getColor(R.color.html_white));
            }
            holder.tv_type.setVisibility(View.VISIBLE);
        }
        else {

            holder.tv_type.setVisibility(View.GONE);
        }

        // The panel and arrow follow the item's flag, as a recycled holder keeps the last row's.
        holder.ll_extra_data.setVisibility(current.isExpanded() ? View.VISIBLE : View.GONE);
        holder.iv_arrow.setImageDrawable(context.getResources().getDrawable(current.isExpanded()
                ? R.drawable.ic_keyboard_arrow_up_black_24dp : R.drawable.ic_keyboard_arrow_down_black_24dp));
        // The listener captures this bind's item and position.
        holder.itemView.setOnClickListener(view -> {

            // Each tap reads the captured item's current flag and changes the panel, the arrow and
            // the stored flag together, so all three stay in step.
            if(current.isExpanded()){
                holder.ll_extra_data.setVisibility(View.GONE);
                holder.iv_arrow.setImageDrawable(context.getResources().getDrawable(
                        R.drawable.ic_keyboard_arrow_down_black_24dp));
                setExpandedInData(position,false);
            }else {
                holder.ll_extra_data.setVisibility(View.VISIBLE);
                holder.iv_arrow.setImageDrawable(context.getResources().getDrawable(
                        R.drawable.ic_keyboard_arrow_up_black_24dp));
                setExpandedInData(position,true);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count is read from the list on every call, so after the caller changes the list the
        // adapter must be notified for rows to match.
        return marks_distribution_list.size();
    }

}
