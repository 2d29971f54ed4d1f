/*
 * Lists subscription plans with a duration in months, a normal price, a struck-through discount
 * price, per-month costs and an optional ribbon, and keeps exactly one plan marked selected. The
 * constructor preselects the highest-priced plan. A tap moves the selection with setSelected,
 * redraws every row and reports the plan to the listener. Binding the selected row also reports
 * it, so the listener hears of the preselected plan without a tap. Month counts from
 * calculateMonthFromDays feed both the label and calculateMonthlyCost. Selection lives in the
 * flags of the caller's PlansModal list, which the adapter changes in place.
 */
package com.app.EdugorillaTest1.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.Modals.TestModals.PlansModal;
import com.app.EdugorillaTest1.R;

import java.util.ArrayList;

public class PlansAdapter extends RecyclerView.Adapter<PlansAdapter.PlansViewHolder> {


    public Context context;
    public ArrayList<PlansModal> list;
    /**
     * Called both on taps and whenever the selected row is bound.
     */
    public OnPlanItemClickListener planItemClickListener;

    public PlansAdapter(Context context, ArrayList<PlansModal> list, OnPlanItemClickListener planItemClickListener) {
        this.context = context;
        this.list = list;


        this.planItemClickListener = planItemClickListener;
        // Runs before any bind, so the first layout already shows a selected plan.
        setAutoSelectItem();

    }

    /**
     * Multiples of 30 count as 30-day months (90 gives 3, 360 gives 12). Otherwise, multiples of
     * 365 give 12 per year (730 gives 24). Any other count gives 0, for example 45. Zero days also
     * gives 0.
     */
    private int calculateMonthFromDays(int days) {
        int month = 0;

        try {


            if (days % 30 == 0) {
                month = days / 30;
                return month;
            }

            if (days % 365 == 0) {
                month = (days * 12 / 365);
                return month;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return month;
    }

    /**
     * Divides the price by whole months and rounds to the nearest unit. For example, 999 over 90
     * days is 999/3 = 333. A month count of 0 returns 0 instead of dividing, and callers treat 0
     * as "hide the line".
     */
    private int calculateMonthlyCost(int days, int price) {
        int month = calculateMonthFromDays(days);

        if (month == 0) {
            return 0;
        }

        return Math.round((float) price / month);
    }

    /**
     * Selects the first plan with the highest normal price and clears every other flag, so one
     * plan is selected even when prices tie.
     */
    private void setAutoSelectItem() {


        // The start value is 0 and the test is strict, so if no price is above 0, index 0 stays
        // selected; an empty list skips both loops.
        int max_price = 0;
        int max_index = 0;

        for (int i = 0; i < list.size(); i++) {
            PlansModal plan = list.get(i);
            if (plan.getPrice_normal() > max_price) {
                max_price = plan.getPrice_normal();
                max_index = i;
            }
        }

        for (int i = 0; i < list.size(); i++) {

            PlansModal plan = list.get(i);

            plan.setSelected(i == max_index);

            // Writes back the same object, so the change is the flag set on it just above.
            list.set(i, plan);
        }


    }

    /**
     * Marks only pos as selected, then redraws every row. The rebind of the selected row calls the
     * listener again from onBindViewHolder.
     */
    private void setSelected(int pos) {
        for (int i = 0; i < list.size(); i++) {

            //getObject
            PlansModal modal = list.get(i);
            if (i == pos) {
                modal.setSelected(true);
            } else {
                modal.setSelected(false);
            }
            list.set(i, modal);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PlansViewHolder holder, int position) {


        // Cycled by position % 3 and used only for the selected row's state list.
        int[] colors = {R.color.dark_plan1, R.color.dark_plan2, R.color.dark_plan3};

        PlansModal modal = list.get(position);


        int month = calculateMonthFromDays(modal.getDays());

        // Gives the singular word only for exactly 1; for example, 0 and 3 both take the plural.
        String month_string = String.valueOf(month) + " ";

        if (month == 1) {
            month_string += context.getString(R.string.month);
        } else {
            month_string += context.getString(R.string.month_plural);
        }

        holder.num_of_days.setText(month_string);

        String price_normal = context.getString(R.string.rupee_symbol) + modal.getPrice_normal();
        String price_discount = context.getString(R.string.rupee_symbol) + modal.getPrice_discount();


        float discount_perCent = 100 - ((float) modal.getPrice_normal() / (float) modal.getPrice_discount()) * 100;


        holder.price_normal.setText(price_normal);
        holder.price_strike.setText(price_discount);

        // The int cast truncates the percentage toward zero.
        String save_text = context.getResources().getString(R.string.unlock_text1) + " " + (int) discount_perCent + "% " + context.getString(R.string.unlock_text2);

        holder.save_text.setText(save_text);


        int cost_per_month = calculateMonthlyCost(modal.getDays(), modal.getPrice_normal());

        // A 0 means the days did not map to whole months, so the line is hidden; otherwise it is
        // shown again, as a recycled holder may have hidden it.
        if (cost_per_month == 0) {
            holder.monthly_cost.setVisibility(View.GONE);

        } else {
            holder.monthly_cost.setVisibility(View.VISIBLE);
            holder.monthly_cost.setText(context.getString(R.string.rupee_symbol) + " " + String.valueOf(cost_per_month));
        }


        // Same rule as the monthly cost above, applied to the discount price.
        int price_strike_per_month = calculateMonthlyCost(modal.getDays(), modal.getPrice_discount());
        if (price_strike_per_month == 0) {
            holder.price_strike_per_month_text.setVisibility(View.GONE);
        } else {
            holder.price_strike_per_month_text.setVisibility(View.VISIBLE);
            holder.price_strike_per_month_text.setText(context.getString(R.string.rupee_symbol) + String.valueOf(price_strike_per_month) + " " + context.getResources().getString(R.string.month_small));
        }

        GradientDrawable drawable = (GradientDrawable) holder.rl_shape.getBackground();


        // Both branches set background, text colour and elevation, so a recycled holder never
        // keeps the other state's look.
        if (modal.isSelected()) {

            holder.rl_shape.setBackground(context.getResources().getDrawable(R.drawable.background_selected_plan));
            holder.num_of_days.setTextColor(context.getResources().getColor(R.color.html_black));
            holder.rl_shape.setElevation(5);

            ColorStateList stateList = new ColorStateList(
                    new int[][]{new int[]{android.R.attr.state_enabled}},
                    new int[]{context.getResources().getColor(colors[position % 3])}
            );


            // Reports the selected plan on every bind of its row, not only on taps.
            planItemClickListener.onItemClick(modal);

        } else {

            holder.num_of_days.setTextColor(context.getResources().getColor(R.color.html_black));
            holder.rl_shape.setBackground(context.getResources().getDrawable(R.drawable.plan_drawable));
            holder.rl_shape.setElevation(0);


            ColorStateList stateList = new ColorStateList(
                    new int[][]{new int[]{android.R.attr.state_enabled}},
                    new int[]{context.getResources().getColor(R.color.html_black)}
            );

        }


        // The lambda keeps this bind's position and modal; the full redraw in setSelected rebinds
        // each row with fresh values.
        holder.itemView.setOnClickListener(v -> {

            setSelected(position);
            // The listener hears this plan here, and again when the redraw binds the now-selected
            // row.
            planItemClickListener.onItemClick(modal);
        });


        // The flag is ORed in on each bind, so repeated binds leave it set once.
        holder.price_strike.setPaintFlags(holder.price_strike.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.price_strike_per_month_text.setPaintFlags(holder.price_strike_per_month_text.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


        // Turns the ribbon off for a plan without one, as a recycled holder may have shown it.
        if (modal.isShow_popular_ribbon()) {
            holder.tv_popular.setVisibility(View.VISIBLE);
        } else {
            holder.tv_popular.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public PlansViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.plans_list_item, parent, false);

        return new PlansViewHolder(v);
    }


    /**
     * Its fields are filled by ButterKnife from the ids in the annotations when the constructor
     * runs.
     */
    public class PlansViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.num_of_days)
        public TextView num_of_days;
        @BindView(R.id.monthly_cost)
        public TextView monthly_cost;
        @BindView(R.id.price_normal)
        public TextView price_normal;
        @BindView(R.id.price_strike)
        public TextView price_strike;
        @BindView(R.id.rl_shape)
        public RelativeLayout rl_shape;
        @BindView(R.id.save_text)
        public TextView save_text;
        @BindView(R.id.price_strike_per_month_text)
        public TextView price_strike_per_month_text;
        @BindView(R.id.tv_popular)
        public TextView tv_popular;

        public PlansViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnPlanItemClickListener {
        void onItemClick(PlansModal modal);
    }

}
