/*
 * Item for a list of videos. The full constructor fills the video, course, purchase, resume and
 * PDF details, while the short one sets only the title, thumbnail, duration and view type. The two
 * int constants, 0 and 1, name values that view_type can take, though nothing here enforces that.
 */
package com.app.EdugorillaTest1.Modals;

import com.app.EdugorillaTest1.Modals.TestModals.PdfViewModals;

import java.util.ArrayList;

public class VideoCourseModal {

    public static final int video_course_layout = 0;
    public static final int video_dialog_layout = 1;
    public int video_id;
    public String title;
    public float video_start_time;
    public int video_course_id;
    public float duration;
    /**
     * These wrapper Boolean fields stay null unless the full constructor sets them. After the
     * short constructor, unboxing isResume(), getIsPurchased(), getVideoUnlocked() or
     * isPdfAvailable() into a boolean throws NullPointerException.
     */
    public Boolean is_purchased, is_resume,video_course_unlocked;
    public String thumbnail_url;
    public int view_type;
    public ArrayList<PdfViewModals> pdf_view_modal;
    public Boolean is_pdf_available;

    /**
     * Parameter order differs from field order: duration comes before video_course_id, and
     * video_course_unlocked before thumbnail_url. Swapping the adjacent float arguments
     * video_start_time and duration still compiles.
     */
    public VideoCourseModal(int video_id, String title, float video_start_time, float duration, int video_course_id, Boolean video_course_unlocked, String thumbnail_url, Boolean is_purchased, Boolean is_resume, int view_type, ArrayList<PdfViewModals> pdf_view_modal, Boolean pdf_available) {
        this.video_id = video_id;
        this.title = title;
        this.video_start_time = video_start_time;
        this.video_course_id = video_course_id;
        this.duration = duration;
        this.video_course_unlocked = video_course_unlocked;
        this.thumbnail_url = thumbnail_url;
        this.is_purchased = is_purchased;
        this.is_resume = is_resume;
        this.view_type = view_type;
        this.pdf_view_modal = pdf_view_modal;
        this.is_pdf_available = pdf_available;
    }

    /**
     * Leaves video_id and video_course_id at 0, video_start_time at 0.0, and the list and Boolean
     * fields null.
     */
    public VideoCourseModal(String title, String thumbnail_url, float duration, int view_type) {
        this.title = title;
        this.thumbnail_url = thumbnail_url;
        this.duration = duration;
        this.view_type = view_type;
    }

    /**
     * Boxes the primitive field, so it never returns null, unlike the Boolean getters.
     */
    public Float getDuration() {
        return duration;
    }

    public Boolean getIsPurchased() {
        return is_purchased;
    }

    /**
     * Returns the stored list itself, so edits made through the result change this object's list.
     */
    public ArrayList<PdfViewModals> getPdfViewModal() {
        return pdf_view_modal;
    }

    public void setPdfViewModal(ArrayList<PdfViewModals> pdf_view_modal) {
        this.pdf_view_modal = pdf_view_modal;
    }

    public String getThumbnailUrl() {
        return thumbnail_url;
    }

    public String getTitle() {
        return title;
    }

    public Integer getVideoCourseId() {
        return video_course_id;
    }

    public int getVideoId() {
        return video_id;
    }

    public float getVideoStartTime() {
        return video_start_time;
    }

    public Boolean getVideoUnlocked() {
        return video_course_unlocked;
    }

    public int getViewType() {
        return view_type;
    }

    public void setView_type(int view_type) {
        this.view_type = view_type;
    }

    public Boolean isResume() {
        return is_resume;
    }

    public Boolean isPdfAvailable() {
        return is_pdf_available;
    }
}
