/*
 * Connects 19 view fields of MainTestEngine to views found by id under a root view and clears them
 * in unbind. ButterKnife looks this class up by the target's class name plus the _ViewBinding
 * suffix, so the two names must stay in step. Each lookup is required: a missing id or a view of
 * another type throws at bind time, with the quoted field name in the message.
 */
package com.app.EdugorillaTest1.Views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.EdugorillaTest1.R;
import com.jaredrummler.materialspinner.MaterialSpinner;

/**
 * Binds the views of the MainTestEngine layout to its fields.
 */
public class MainTestEngine_ViewBinding implements Unbinder {
    public MainTestEngine target;

    /**
     * Uses the window's decor view as the root, so every id below must be in the activity's
     * content once setContentView has run.
     */
    public MainTestEngine_ViewBinding(MainTestEngine target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainTestEngine_ViewBinding(MainTestEngine target, View source) {
        this.target = target;

        target.spinner_tst = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner_tst'", MaterialSpinner.class);
        target.nav_section_name = Utils.findRequiredViewAsType(source, R.id.section_name_nav_bar, "field 'nav_section_name'", TextView.class);
        target.count_attempted = Utils.findRequiredViewAsType(source, R.id.count_attempted, "field 'count_attempted'", TextView.class);
        // The field name keeps the spelling count_solve_later while the view id is
        // count_solve_later; renaming one needs the other matched.
        target.count_solve_later = Utils.findRequiredViewAsType(source, R.id.count_solve_later, "field 'count_solve_later'", TextView.class);
        target.count_solve_later_answered = Utils.findRequiredViewAsType(source, R.id.count_solve_later_answered, "field 'count_solve_later_answered'", TextView.class);
        // The ids count_not_attmt and count_not_ans fill count_not_attempted and
        // count_not_answered; the R.id reference, not the field name, must track the layout.
        target.count_not_attempted = Utils.findRequiredViewAsType(source, R.id.count_not_attmt, "field 'count_not_attempted'", TextView.class);
        target.count_not_answered = Utils.findRequiredViewAsType(source, R.id.count_not_ans, "field 'count_not_answered'", TextView.class);
        target.submit = Utils.findRequiredViewAsType(source, R.id.button_submit, "field 'submit'", Button.class);
        // time_limit is filled from the generic id linearLayout15; renaming that id in the layout
        // needs this reference changed too.
        target.time_limit = Utils.findRequiredViewAsType(source, R.id.linearLayout15, "field 'time_limit'", LinearLayout.class);
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
        target.tv_text_time_left = Utils.findRequiredViewAsType(source, R.id.tv_text_time_left, "field 'tv_text_time_left'", TextView.class);
        target.button_instruction = Utils.findRequiredViewAsType(source, R.id.button_instruction, "field 'button_instruction'", Button.class);
        target.drawer_icon = Utils.findRequiredViewAsType(source, R.id.drawer_icon, "field 'drawer_icon'", ImageView.class);
        target.exam_title = Utils.findRequiredViewAsType(source, R.id.tv_exam_title, "field 'exam_title'", TextView.class);
        target.countdown_timer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'countdown_timer'", TextView.class);
        // The type check accepts a subclass, so a ViewPager subclass in the layout still binds
        // here.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.button_pause = Utils.findRequiredViewAsType(source, R.id.button_pause, "field 'button_pause'", Button.class);
        target.ll_spinner = Utils.findRequiredViewAsType(source, R.id.ll_spinner, "field 'll_spinner'", LinearLayout.class);
        // The image button with id imgBtnCal becomes btnCalculator.
        target.btnCalculator = Utils.findRequiredViewAsType(source, R.id.imgBtnCal, "field 'btnCalculator'", ImageButton.class);
    }

    /**
     * Usable once: the target reference is cleared first, so a second call throws, and all 19
     * fields are set to null so the activity no longer holds the views.
     */
    @Override
    public void unbind() {
        MainTestEngine target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spinner_tst = null;
        target.nav_section_name = null;
        target.count_attempted = null;
        target.count_solve_later = null;
        target.count_solve_later_answered = null;
        target.count_not_attempted = null;
        target.count_not_answered = null;
        target.submit = null;
        target.time_limit = null;
        target.drawer = null;
        target.tv_text_time_left = null;
        target.button_instruction = null;
        target.drawer_icon = null;
        target.exam_title = null;
        target.countdown_timer = null;
        target.viewPager = null;
        target.button_pause = null;
        target.ll_spinner = null;
        target.btnCalculator = null;
    }
}
