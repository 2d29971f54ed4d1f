/*
 * One ebook of a course. The constructor fills every field except view_type, and each getter
 * returns its field unchanged.
 */
package com.app.EdugorillaTest1.Modals.TestModals;

/**
 * One ebook of a course. view_type 0 is the card row, 1 the compact dialog row.
 */
public class EbookModal {

    public String ebook_id;
    public String ebook_name;
    public int course_id;
    /**
     * A boxed Boolean, but the constructor takes a primitive, so objects built through it never
     * hold null here.
     */
    public Boolean is_purchased;
    public Boolean ebook_course_unlocked;
    /**
     * The constructor does not set it, so it stays 0 and every constructed ebook is a card row
     * until the public field is changed.
     */
    public int view_type;

    public EbookModal(String ebook_id, String ebook_name, int course_id, boolean is_purchased, boolean ebook_course_unlocked) {
        this.ebook_id = ebook_id;
        this.ebook_name = ebook_name;
        this.course_id = course_id;
        this.is_purchased = is_purchased;
        this.ebook_course_unlocked = ebook_course_unlocked;
    }

    public String getEbookId() {
        return ebook_id;
    }

    public String getEbookName() {
        return ebook_name;
    }

    public int getCourseId() {
        return course_id;
    }

    public Boolean getIsPurchased() {
        return is_purchased;
    }

    public Boolean getEbookCourseUnlocked() {
        return ebook_course_unlocked;
    }

    public int getViewType() {
        return view_type;
    }
}
