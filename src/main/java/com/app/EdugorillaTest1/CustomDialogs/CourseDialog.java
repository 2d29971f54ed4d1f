/*
 * Shows a full-screen search dialog over a list of courses and passes the picked course to the
 * caller's listener. popUp builds the dialog with a CourseAdapter over the full list. Each text
 * change filters courses by name and gives the adapter a new list, leaving courses as it was
 * given. Picking a course or pressing cancel closes the dialog.
 */
package com.app.EdugorillaTest1.CustomDialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Adapter.CourseAdapter;
import com.app.EdugorillaTest1.Helpers.LocaleHelper;
import com.app.EdugorillaTest1.Modals.CourseModal;
import com.app.EdugorillaTest1.R;

import java.util.ArrayList;

public class CourseDialog {
    /**
     * Raw list, though the constructor accepts only CourseModal items; filter casts each element
     * back to CourseModal.
     */
    public ArrayList courses;
    public Context context;
    public ArrayList<CourseModal> shownCourses;
    public String Selected;
    public CourseAdapter adapter;
    public CourseAdapter.CourseAdapterListener courseAdapterListener;
    public RecyclerView recyclerView;
    public AutoCompleteTextView auto;
    public ImageView cancelButton;
    public CourseDialog(ArrayList<CourseModal> courses,Context context,CourseAdapter.CourseAdapterListener courseAdapterListener)
    {
        LocaleHelper.onAttach(context);
        this.courses=courses;
        this.context=context;
        this.courseAdapterListener=courseAdapterListener;
    }

    public void refreshData() {
        shownCourses=new ArrayList<>();
        // shownCourses ends up as the same list object as courses, not a copy, so the first
        // allocation is discarded.
        shownCourses=courses;
    }
    /**
     * Case-insensitive substring match on the course name: "phy" matches "Physics" and
     * "Biophysics". An empty text matches every course, which brings back the full list.
     */
    private void filter(String text) {
        ArrayList<CourseModal> filteredList = new ArrayList<>();
        CourseModal course;
        for (int i=0;i<courses.size();i++) {
            course= (CourseModal) courses.get(i);
            if (course.getName().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(course);
            }
        }

        // The adapter gets a new list, so the source list courses is never changed by filtering.
        adapter.filterList(filteredList);
    }
    public void popUp() {
        Dialog dialog=new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        refreshData();
        dialog.setContentView(R.layout.searchcustom);
        dialog.setTitle("Search");
        EditText et = dialog.findViewById(R.id.search);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // The current window attributes are copied first, so only width and height change to fill
        // the screen.
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
        recyclerView=dialog.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with shownCourses, which refreshData has just pointed at the full
        // courses list.
        adapter = new CourseAdapter(shownCourses, new CourseAdapter.CourseAdapterListener() {
            @Override
            public void onCourseSelected(CourseModal course) {
                refreshData();
                // The dialog is dismissed before the caller's listener runs, so the caller gets
                // the course after the dialog has closed.
                dialog.dismiss();
                courseAdapterListener.onCourseSelected(course);
            }
        });
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                filter(text);
            }
        });
        recyclerView.setAdapter(adapter);
        cancelButton=dialog.findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One animation object is started on three views, and the dialog is dismissed
                // straight after, without waiting for the animation to end.
                Animation slideDown = AnimationUtils.loadAnimation(context,R.anim.slide_down);
                cancelButton.startAnimation(slideDown);
                et.startAnimation(slideDown);
                recyclerView.startAnimation(slideDown);
                dialog.dismiss();
                refreshData();
            }
        });
        dialog.show();

    }

    public interface ItemSelectedListener {
        void onItemSelected(String member);
    }
}
