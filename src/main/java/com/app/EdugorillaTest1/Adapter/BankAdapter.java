/*
 * RecyclerView adapter that inflates the listbank row layout and writes the string at each
 * position of banklist into that row's bank TextView. Holder looks that TextView up once, when its
 * row is inflated, so binding a recycled row only replaces its text.
 */
package com.app.EdugorillaTest1.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.R;

import java.util.ArrayList;

public class BankAdapter extends RecyclerView.Adapter<BankAdapter.Holder> {

    public Context con;
    public ArrayList<String> banklist;


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listbank, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        // position indexes banklist directly, so banklist must be assigned before any row is
        // bound.
        holder.tv.setText(banklist.get(position));
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public class Holder extends RecyclerView.ViewHolder {
        public TextView tv;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.bank);

        }
    }


}
