/*
 * One exam tile in the popular-exams grid: its name, image address and a selection flag that the
 * grid toggles.
 */
package com.app.EdugorillaTest1.Modals;

/**
 * One exam in the popular-exams grid; imageurl is absolute.
 */
public class PopularExamModelForNewDesign {

    public String name;
    public String imageurl;
    /**
     * Starts false; setIsSelected overwrites it with no check on other tiles.
     */
    public boolean is_selected;

    public String getName() {
        return name;
    }

    public String getImageurl() {
        return imageurl;
    }

    public boolean getIsSelected() {
        return is_selected;
    }

    public void setIsSelected(boolean is_selected) {
        this.is_selected = is_selected;
    }
}
