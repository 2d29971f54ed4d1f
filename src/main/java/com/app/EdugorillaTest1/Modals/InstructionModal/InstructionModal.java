/*
 * Gson target for instruction data: two page objects, a note and a list of language entries.
 * getLanguageData picks one entry of that list for the language code the app derives at call time.
 */
package com.app.EdugorillaTest1.Modals.InstructionModal;

import com.app.EdugorillaTest1.Helpers.LocaleHelper;
import com.google.gson.annotations.SerializedName;

import com.app.EdugorillaTest1.Helpers.CoreUtils;

import java.util.TreeMap;

@SuppressWarnings("unused")
public class InstructionModal {

    @SerializedName("page_1")
    public Page1 page1;
    @SerializedName("page_2")
    public Page2 page2;
    @SerializedName("note")
    public Note note;

    /**
     * Written fully qualified because this package's own class named List would otherwise shadow
     * java.util.List.
     */
    @SerializedName("available_langs")
    public java.util.List<String> availableLangs = null;
    public TreeMap<String, String> hashData;

    public java.util.List<String> getAvailableLangs() {
        return availableLangs;
    }

    /**
     * Requires at least four entries: indexes 0, 1, 2 and 3 map to en, hi, TEL and BEN, and a
     * shorter list throws IndexOutOfBoundsException. LocaleHelper.getLangCode, given
     * CoreUtils.getInt with key lang_default and 1, supplies the code that selects the entry. A
     * code that matches none of the four keys yields null.
     */
    public String getLanguageData(){
        String selLang;
        hashData = new TreeMap<>();
        hashData.put("BEN", availableLangs.get(3));
        hashData.put("en",availableLangs.get(0));
        hashData.put("hi",availableLangs.get(1));
        hashData.put("TEL",availableLangs.get(2));
        selLang = LocaleHelper.getLangCode(CoreUtils.getInt("lang_default",1));
        return hashData.get(selLang);
    }

    public Page1 getPage1() {
        return page1;
    }

    public Page2 getPage2() {
        return page2;
    }

    public Note getNote() {
        return note;
    }

    public void setAvailableLangs(java.util.List<String> availableLangs) {
        this.availableLangs = availableLangs;
    }

    public void setPage1(Page1 page1) {
        this.page1 = page1;
    }

    public void setPage2(Page2 page2) {
        this.page2 = page2;
    }

    public void setNote(Note note) {
        this.note = note;
    }

}
