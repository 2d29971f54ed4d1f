/*
 * Shows bought packages, one row per BoughtModal, each with a title, an expandable detail panel,
 * an attempt or expired button and a renew button. Row state lives on the modals: detail strings
 * and an open flag are written into list entries, and the row is rebound with notifyItemChanged.
 * onBindViewHolder then redraws the row from that modal alone. Tapping the arrow opens cached
 * details, or fetches them through getPackageInfoAuto when any is null. The parsed reply goes
 * through showPackageDetailDialog to updateView, which localizes the text, stores it and opens the
 * row.
 */
package com.app.EdugorillaTest1.Adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.Modals.TestModals.BoughtModal;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.app.EdugorillaTest1.Views.BoughtL3Activity;
import com.app.EdugorillaTest1.Views.CartActivity;
import com.tuyenmonkey.mkloader.MKLoader;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import timber.log.Timber;

public class BoughtAdapter extends RecyclerView.Adapter<BoughtAdapter.BoughtViewHolder> {
    public Context context;
    /**
     * Entries are mutated in place and also set back at the same index whenever details or the
     * open flag change.
     */
    public ArrayList<BoughtModal> list;
    public Dialog boughtPackages;

    public BoughtAdapter(ArrayList<BoughtModal> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Fetches package info for id. The loader replaces next while the call is in flight, and both
     * are restored on response and on failure. mode 1 fills the detail panel, mode 2 opens
     * BoughtL3Activity, and any other value only restores the buttons.
     */
    private void getPackageInfoAuto(MKLoader loader, Button next, int id, int mode, String name, int position, boolean isExpanded) {
        ApiInterface apiInterface = ApiClient.getClient(false).create(ApiInterface.class);
        loader.setVisibility(View.VISIBLE);
        next.setVisibility(View.INVISIBLE);
        Call<String> call = apiInterface.getPackageInfo(id);
        // Retrofit runs the call off the main thread and, on Android, delivers these callbacks on
        // the main thread, so they can touch the loader, the button and the context directly.
        call.enqueue(new Callback<String>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Timber.d("Response: %s", response.body());
                // A false status gets the same toast as a transport failure.
                Response responseModal = ApiClient.getResponseModal(response.body());
                loader.setVisibility(View.INVISIBLE);
                next.setVisibility(View.VISIBLE);
                if (responseModal.getStatus()) {
                    JSONArray array = null;
                    try {
                        // For mode 1 the data string is a JSON array whose element 0 holds rows,
                        // and element 1 of each row is the value. For example, a row
                        // ["Validity","30 days"] yields "30 days". Rows 0 to 4 map in order to
                        // purchase date, validity, remaining time, transaction id and package id.
                        array = new JSONArray(responseModal.getResult().getData());
                        if (mode == 1) {
                            // Package names containing studybuzz pass empty validity and remaining
                            // time, which onBindViewHolder hides. They take the transaction id
                            // from row 2 instead of row 3 and skip rows 1 and 3.
                            if (!context.getPackageName().contains("studybuzz")) {
                                JSONArray jsonArray = array.getJSONArray(0);
                                showPackageDetailDialog(position, jsonArray.getJSONArray(0).getString(1), jsonArray.getJSONArray(1)
                                        .getString(1), jsonArray.getJSONArray(2).getString(1), jsonArray.getJSONArray(3).getString(1), jsonArray.getJSONArray(4)
                                        .getString(1), isExpanded);
                            } else {
                                JSONArray jsonArray = array.getJSONArray(0);
                                showPackageDetailDialog(position, jsonArray.getJSONArray(0).getString(1), ""
                                        , "", jsonArray.getJSONArray(2).getString(1), jsonArray.getJSONArray(4)
                                        .getString(1), isExpanded);
                            }
                        } else if (mode == 2) {
                            Intent intent = new Intent(context, BoughtL3Activity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("title", name);
                            context.startActivity(intent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(context, context.getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(context, context.getString(R.string.network_fail_message_one), Toast.LENGTH_SHORT).show();
                Timber.e("Error : %s", t.getLocalizedMessage());
                loader.setVisibility(View.INVISIBLE);
                next.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The rebind triggered here shows or hides the panel and flips the arrow icon according to
     * isIdOpen.
     */
    private void setOpen(int position, boolean value) {
        BoughtModal modal = list.get(position);
        modal.setIdOpen(value);
        list.set(position, modal);
        notifyItemChanged(position);
    }

    /**
     * Both branches hand the details to updateView, and no dialog is created. The values end up in
     * the row's inline panel.
     */
    private void showPackageDetailDialog(int position, String purchase_date, String validity, String remaining_time, String transaction_id, String pack_id, boolean isExpanded) {
        if (isExpanded) {
            updateView(position, purchase_date, validity, remaining_time, transaction_id, pack_id, true);

        } else {
            updateView(position, purchase_date, validity, remaining_time, transaction_id, pack_id, false);

        }
    }

    /**
     * Replaces English tokens with string resources before storing them: days, hours and Expired
     * in the time fields, and month abbreviations in the purchase date. For example, a validity of
     * "30 days" becomes "30 " followed by the R.string.day text.
     */
    private void updateView(int position, String purchase_date, String validity, String remaining_time, String transaction_id, String pack_id, boolean isExpanded) {
        validity = validity.replace("days", context.getResources().getString(R.string.day));
        remaining_time = remaining_time.replace("days", context.getResources().getString(R.string.day));
        remaining_time = remaining_time.replace("hours", context.getResources().getString(R.string.hours));
        remaining_time = remaining_time.replace("Expired", context.getString(R.string.expierd));
        purchase_date = purchase_date.replace("Jan", context.getResources().getString(R.string.january)).replace("Feb", context.getResources().getString(R.string.febuary)).replace("Mar", context.getResources().getString(R.string.march)).replace("Apr", context.getResources().getString(R.string.april)).replace("May", context.getResources().getString(R.string.may)).replace("Jun", context.getResources().getString(R.string.june)).replace("Jul", context.getResources().getString(R.string.july)).replace("Aug", context.getResources().getString(R.string.august)).replace("Sep", context.getResources().getString(R.string.september)).replace("Oct", context.getResources().getString(R.string.obctober)).replace("Nov", context.getResources().getString(R.string.november)).replace("Dec", context.getResources().getString(R.string.december));
        BoughtModal modal = list.get(position);
        modal.setValidity(validity);
        modal.setPurchaseDate(purchase_date);
        modal.setRemainingTime(remaining_time);
        modal.setTxnId(transaction_id);
        modal.setPackage_id(pack_id);
        list.set(position, modal);
        notifyItemChanged(position);
        // This opens the row whatever isExpanded was, and its notifyItemChanged rebinds the same
        // row a second time.
        setOpen(position, true);
    }

    @Override
    public void onBindViewHolder(BoughtViewHolder holder, int position) {
        BoughtModal boughtModal = list.get(position);
        holder.title.setText(boughtModal.getName());

        // Details count as loaded only when all four strings are non-null. An empty validity or
        // remaining time is still loaded, and only that text view is hidden.
        if (boughtModal.getPurchaseDate() == null || boughtModal.getTxnId() == null || boughtModal.getRemainingTime() == null || boughtModal.getValidity() == null) {
            holder.ll_package_details_view.setVisibility(View.GONE);
        } else {
            if (!boughtModal.getValidity().equals("")) {
                holder.tv_validity.setText(boughtModal.getValidity());
                holder.tv_validity.setVisibility(View.VISIBLE);
            } else {
                holder.tv_validity.setVisibility(View.GONE);
            }
            if (!boughtModal.getRemainingTime().equals("")) {
                holder.tv_remaining_time.setText(boughtModal.getRemainingTime());
                holder.tv_remaining_time.setVisibility(View.VISIBLE);

            } else {
                holder.tv_remaining_time.setVisibility(View.GONE);
            }

            holder.tv_purchase_date.setText(boughtModal.getPurchaseDate());
            holder.tv_transaction_id.setText(boughtModal.getTxnId());
            holder.ll_package_details_view.setVisibility(View.VISIBLE);
        }

        // The open flag overrides the panel visibility chosen above, so loaded details stay hidden
        // until the row is opened.
        if (boughtModal.isIdOpen()) {
            holder.ll_package_details_view.setVisibility(View.VISIBLE);
            holder.package_info.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_up_black_24dp));
        } else {
            holder.ll_package_details_view.setVisibility(View.GONE);
            holder.package_info.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_down_black_24dp));
        }
        Timber.d("IS VALID %s", boughtModal.isValid());
        // Valid packages get an enabled attempt button, and expired ones get a disabled red
        // expired label plus the renew button set up below.
        if (boughtModal.isValid()) {
            holder.next.setBackground(context.getResources().getDrawable(R.drawable.green_button_design));
            holder.next.setEnabled(true);
            holder.next.setTextColor(context.getResources().getColor(R.color.html_white));
            holder.next.setText(context.getResources().getString(R.string.attemptt));
        } else {
            holder.next.setBackground(null);
            holder.next.setTextColor(context.getResources().getColor(R.color.html_red));
            holder.next.setEnabled(false);
            holder.next.setText(context.getResources().getString(R.string.expierd));
        }

        holder.package_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There are three cases. A closed row with cached details just opens. A closed row
                // without details fetches them and opens once they arrive. An open row closes.
                if (!boughtModal.isIdOpen()) {
                    if (!(boughtModal.getPurchaseDate() == null || boughtModal.getTxnId() == null || boughtModal.getRemainingTime() == null || boughtModal.getValidity() == null)) {

                        holder.ll_package_details_view.setVisibility(View.VISIBLE);
                        setOpen(position, true);
                        Timber.d("IS OPEN %s", 1);
                    } else {
                        Timber.d("IS OPEN %s", 2);
                        // With mode 1 the reply is cached on the modal by updateView, so the next
                        // tap on this row takes the first branch without a request.
                        getPackageInfoAuto(holder.MKLoader, holder.next, boughtModal.getId(), 1, boughtModal.getName(), position, true);
                    }
                } else {
                    holder.ll_package_details_view.setVisibility(View.GONE);
                    setOpen(position, false);
                    Timber.d("IS OPEN %s", 3);
                }
            }
        });

        // The renew listener is attached only for expired packages. It forwards getPackage_id,
        // which updateView fills after a detail fetch.
        if (!boughtModal.isValid()) {
            holder.button_renew.setVisibility(View.VISIBLE);
            holder.button_renew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CartActivity.class);
                    intent.putExtra("pack_id", boughtModal.getPackage_id());
                    context.startActivity(intent);
                }
            });
        } else {
            holder.button_renew.setVisibility(View.GONE);
        }

        // next is disabled for expired packages, so this launch only happens for valid ones. It
        // sends the same extras as getPackageInfoAuto's mode 2.
        holder.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BoughtL3Activity.class);
                intent.putExtra("id", boughtModal.getId());
                intent.putExtra("title", boughtModal.getName());
                context.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public BoughtViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bought_list_item, parent, false);
        return new BoughtViewHolder(view);
    }

    /**
     * ButterKnife.bind fills these fields through BoughtAdapter$BoughtViewHolder_ViewBinding, so
     * each id must exist in bought_list_item with the declared widget type.
     */
    public class BoughtViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.package_info)
        public ImageView package_info;
        @BindView(R.id.next)
        public Button next;
        @BindView(R.id.MKLoader)
        public MKLoader MKLoader;

        @BindView(R.id.ll_package_details_view)
        public LinearLayout ll_package_details_view;
        @BindView(R.id.tv_purchase_date)
        public TextView tv_purchase_date;
        @BindView(R.id.tv_validity)
        public TextView tv_validity;
        @BindView(R.id.tv_remaining_time)
        public TextView tv_remaining_time;
        @BindView(R.id.tv_transaction_id)
        public TextView tv_transaction_id;
        @BindView(R.id.ll_validity)
        public RelativeLayout ll_validity;
        @BindView(R.id.ll_remaining_time)
        public RelativeLayout ll_remaining_time;
        @BindView(R.id.button_renew)
        public Button button_renew;


        public BoughtViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
