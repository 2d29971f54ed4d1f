package com.app.EdugorillaTest1.Modals.InstructionModal;

import com.google.gson.annotations.SerializedName;

/**
 * Second instruction page ("page_2"): the labels of the marks distribution table per language.
 */
public class Page2 {

    /**
     * Read from the JSON key "table_head" even though the Java field is named differently.
     */
    @SerializedName("table_head")
    public List2 tableHead;

    public List2 getTableHead() {
        return tableHead;
    }
}
