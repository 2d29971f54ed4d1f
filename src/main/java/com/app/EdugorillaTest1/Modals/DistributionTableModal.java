/*
 * Holds one section of the marks table: its name, question count, time, mark values, the positive
 * and negative distribution rows, and two display flags. It also keeps the row's expanded state,
 * which the UI toggles.
 */
package com.app.EdugorillaTest1.Modals;

import java.util.ArrayList;

/**
 * One section of the marks distribution table. Each dis_*_list row is [fromQuestion, toQuestion,
 * mark]; expanded is the row's UI state.
 */
public class DistributionTableModal {

    public String section_name;
    public String num_of_ques;
    /**
     * sec_time is the only int among the section values; the counts and marks are kept as strings.
     */
    public int sec_time;
    public String max_marks;
    public String pos_marks;
    public String neg_marks;
    /**
     * Both lists start empty, so a section with no rows gives an empty list unless the field is
     * replaced. A row ["1","10","2"] means questions 1 to 10 carry 2 marks.
     */
    public ArrayList<ArrayList<String>> dis_pos_list = new ArrayList<>();
    public ArrayList<ArrayList<String>> dis_neg_list = new ArrayList<>();
    public boolean show_type;
    public boolean non_comp;
    /**
     * Defaults to false, so a new section starts collapsed until setExpanded(true).
     */
    public boolean expanded;

    public String getSection_name() {
        return section_name;
    }

    public String getNum_of_ques() {
        return num_of_ques;
    }

    public int getSec_time() {
        return sec_time;
    }

    public String getMax_marks() {
        return max_marks;
    }

    public String getPos_marks() {
        return pos_marks;
    }

    public String getNeg_marks() {
        return neg_marks;
    }

    public ArrayList<ArrayList<String>> getDisPosList() {
        return dis_pos_list;
    }

    public ArrayList<ArrayList<String>> getDisNegList() {
        return dis_neg_list;
    }

    public boolean isShowType() {
        return show_type;
    }

    public boolean isNon_comp() {
        return non_comp;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
