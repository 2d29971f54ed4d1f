package com.app.EdugorillaTest1.CustomDialogs;

import android.content.Context;

import com.app.EdugorillaTest1.Modals.CourseModal;
import com.doodle.android.chips.ChipsView;

import java.util.ArrayList;

/**
 * A searchable pick list of strings (shown through CourseDialog). It reads the list on each
 * popUp, so later changes to it show; the picked text goes to the listener.
 */
public class ListDialog {

    public ArrayList<String> items;
    public Context context;
    public CourseDialog.ItemSelectedListener listener;

    public ListDialog(ArrayList<String> items, Context context, CourseDialog.ItemSelectedListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    /**
     * chipsView may be null; the listener itself adds any chip.
     */
    public void popUp(ChipsView chipsView) {
        // Each string becomes a CourseModal with an empty second field. The listener gets the
        // picked name back, so equal strings cannot be told apart.
        ArrayList<CourseModal> rows = new ArrayList<>();
        for (String item : items) {
            rows.add(new CourseModal(item, ""));
        }
        // A new CourseDialog is built on every popUp from the current items.
        new CourseDialog(rows, context, course -> listener.onItemSelected(course.getName())).popUp();
    }
}
