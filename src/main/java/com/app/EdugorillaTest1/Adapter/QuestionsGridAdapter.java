/*
 * Draws the question palette of a test. Each cell shows its text, a background and text colour
 * chosen by the item's type code, a tick for one code, and an underline on the current question.
 * Tapping a cell tells the fragment at current_fragment_index to show that question, numbered from
 * 1, and then closes the host's drawer. The context passed in must be a MainTestEngine, because
 * the tap casts it.
 */
package com.app.EdugorillaTest1.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.Fragments.TestEngineFragment;
import com.app.EdugorillaTest1.Helpers.LocaleHelper;
import com.app.EdugorillaTest1.Modals.QuestionGridModal;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Views.MainTestEngine;

import java.util.ArrayList;

public class QuestionsGridAdapter extends RecyclerView.Adapter<QuestionsGridAdapter.GridViewHolder> {

    public ArrayList<QuestionGridModal> quesGridList;
    public Context context;
    public ArrayList<TestEngineFragment> testEngineFragments;

    /**
     * Fixed at construction, so each tap goes to the same fragment until a new adapter is made.
     */
    public int current_fragment_index;

    public QuestionsGridAdapter(ArrayList<QuestionGridModal> quesGridList, Context context, ArrayList<TestEngineFragment> testEngineFragments, int current_fragment_index) {
        LocaleHelper.onAttach(context);
        this.quesGridList = quesGridList;
        this.testEngineFragments = testEngineFragments;
        this.current_fragment_index = current_fragment_index;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return quesGridList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull GridViewHolder holder, int position) {

        QuestionGridModal gridModal = quesGridList.get(position);

        // Type 2 is green, 4 red, 3 white, and 6 yellow with a tick; any other code is yellow
        // without one. Each branch sets the tick visibility, so a recycled cell is always reset.
        if (gridModal.getType() == 2) {


            holder.textView.setTextColor(context.getColor(R.color.html_white));
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.shape_green_square));
            holder.tick_image.setVisibility(View.INVISIBLE);
        } else if (gridModal.getType() == 4) {

            holder.textView.setTextColor(context.getColor(R.color.html_white));
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.shape_red_square));
            holder.tick_image.setVisibility(View.INVISIBLE);
        } else if (gridModal.getType() == 3) {

            holder.textView.setTextColor(context.getColor(R.color.colorSecondary));
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.shape_white_unborderd_square));
            holder.tick_image.setVisibility(View.INVISIBLE);

        } else if (gridModal.getType() == 6) {


            holder.textView.setTextColor(context.getColor(R.color.colorSecondary));
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.shape_yellow_square));
            holder.tick_image.setVisibility(View.VISIBLE);
        } else {

            holder.tick_image.setVisibility(View.INVISIBLE);
            holder.textView.setTextColor(context.getColor(R.color.colorSecondary));
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.shape_yellow_square));
        }

        // The rounded bottom bar shows only under the current question.
        holder.view.setVisibility(gridModal.isCurrentQuestion() ? View.VISIBLE : View.GONE);

        holder.textView.setText(gridModal.getText());


        holder.textView.setOnClickListener((view) -> {

            // Converts the 0-based position to a 1-based number; position 0 asks for question 1.
            testEngineFragments.get(current_fragment_index).setQuestionOnView(position + 1);
            // Throws ClassCastException if the adapter's context is not a MainTestEngine.
            MainTestEngine engine = (MainTestEngine) context;
            engine.closeDrawer();

        });

    }

    @NonNull
    @Override
    public GridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_grid_list_item, parent, false);
        GridViewHolder holder = new GridViewHolder(itemView);

        return holder;

    }

    public class GridViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView)
        public TextView textView;

        @BindView(R.id.bottom_rounded_view)
        public View view;

        @BindView(R.id.tick_image)
        public ImageView tick_image;

        public GridViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
