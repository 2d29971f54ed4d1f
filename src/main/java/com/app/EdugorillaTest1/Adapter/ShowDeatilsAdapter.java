/*
 * Lists what a package covers. Each row shows a child's name, with its sub-children as a bulleted
 * list in the subtitle.
 */
package com.app.EdugorillaTest1.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.app.EdugorillaTest1.Modals.TestModals.BuyPackageChildModal;

import java.util.ArrayList;

/**
 * What a package covers: each child's name with its products listed under it.
 */
public class ShowDeatilsAdapter extends SimpleRowAdapter<BuyPackageChildModal> {

    public ShowDeatilsAdapter(ArrayList<BuyPackageChildModal> list, Context context) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BuyPackageChildModal child = list.get(position);
        holder.title.setText(child.getName());
        if (child.getSubChild() == null || child.getSubChild().isEmpty()) {
            // The subtitle is hidden, or shown again below, on every bind, because recycled
            // holders keep the visibility of their last item.
            holder.subtitle.setVisibility(View.GONE);
        } else {
            holder.subtitle.setVisibility(View.VISIBLE);
            // The bullet join turns sub-children ["Maths", "GK"] into "• Maths\n• GK", giving one
            // line per item.
            holder.subtitle.setText("\u2022 " + TextUtils.join("\n\u2022 ", child.getSubChild()));
        }
    }
}
