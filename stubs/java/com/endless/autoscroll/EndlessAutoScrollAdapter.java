// Stand-in for the endless auto-scrolling banner adapter library (not served): a RecyclerView adapter
// that repeats its list without end when asked and moves its list one item on every few seconds.
package com.endless.autoscroll;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class EndlessAutoScrollAdapter extends RecyclerView.Adapter<EndlessAutoScrollAdapter.ViewHolder> {
    public static final long SCROLL_INTERVAL = 3000;
    public ArrayList list;
    public boolean isInfinite;
    public RecyclerView recyclerView;
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            if (recyclerView == null || getItemCount() == 0) return;
            int next = 0;
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                next = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() + 1;
            }
            recyclerView.smoothScrollToPosition(next < getItemCount() ? next : 0);
            handler.postDelayed(this, SCROLL_INTERVAL);
        }
    };

    public EndlessAutoScrollAdapter(Context context, ArrayList list, Boolean isInfinite) {
        this.list = list;
        this.isInfinite = isInfinite != null && isInfinite;
    }

    /** Layout id of one item. */
    public abstract int onSetView();

    /** Binds the item at position (0 .. list size - 1). */
    public abstract void onBindView(ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        if (list == null || list.isEmpty()) return 0;
        return isInfinite ? Integer.MAX_VALUE : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(onSetView(), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        onBindView(holder, position % list.size());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        if (isInfinite && list != null && !list.isEmpty()) {
            int middle = Integer.MAX_VALUE / 2;
            recyclerView.scrollToPosition(middle - middle % list.size());
        }
        handler.postDelayed(autoScroll, SCROLL_INTERVAL);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        handler.removeCallbacks(autoScroll);
        this.recyclerView = null;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
