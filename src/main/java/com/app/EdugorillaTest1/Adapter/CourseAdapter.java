/*
 * Shows a flat list of courses in a RecyclerView and styles each row by its type, so entries whose
 * type mentions "child" appear as indented plain text under bold top-level entries. The rows come
 * from whatever list displayedCourses references at the time; filterList swaps that reference for
 * a filtered list and redraws. Taps go to the CourseAdapterListener given to the constructor, so
 * the owner decides what selecting a course does.
 */
package com.app.EdugorillaTest1.Adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Modals.CourseModal;
import com.app.EdugorillaTest1.R;

import java.util.ArrayList;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.ViewHolder> {
    public View parentView;
    public CourseAdapter.CourseAdapterListener courseAdapterListener;
    /**
     * Every count and bind reads this list. It is the caller's own list, and filterList replaces
     * the reference rather than editing its contents.
     */
    public ArrayList<CourseModal> displayedCourses;
    public ArrayList<CourseModal> contactListFiltered;
    public ArrayList<CourseModal> courseList;

    public CourseAdapter(ArrayList<CourseModal> displayedCourses,CourseAdapterListener courseAdapterListener) {
        this.courseAdapterListener = courseAdapterListener;
        this.displayedCourses = displayedCourses;
    }
    public void filterList(ArrayList<CourseModal> filterdNames) {
        this.displayedCourses = filterdNames;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return displayedCourses.size();
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The match ignores case and looks anywhere in the type, so a type of "Child" or
        // "subchild" both give a child row.
        if(displayedCourses.get(position).getType().toLowerCase().contains("child"))
        {
            // The plain typeface is set explicitly because a recycled holder may still be bold
            // from a top-level row; the four leading spaces give the indent.
            holder.item.setTypeface(null,Typeface.NORMAL);
            holder.item.setText("    "+displayedCourses.get(position).getName());
        }
        else
        {
            holder.item.setTypeface(null,Typeface.BOLD);
            holder.item.setText(displayedCourses.get(position).getName());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                courseAdapterListener.onCourseSelected(displayedCourses.get(position));
                // After the listener runs, every row is rebound, so any change the listener made
                // to the list or its items shows at once.
                notifyDataSetChanged();
            }
        });
    }
    @Override
    public CourseAdapter.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Keeps the parent of the most recently created holder.
        parentView = parent;
        View view = inflater.inflate(R.layout.recitem, parent, false);
        return new CourseAdapter.ViewHolder(view);
    }
    public interface CourseAdapterListener {
        void onCourseSelected(CourseModal course);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView item;

        public ViewHolder(View view) {
            super(view);
            item =  view.findViewById(R.id.item);
        }
    }
}
