package com.app.EdugorillaTest1.Modals.TestModals;

import java.io.Serializable;

/**
 * One study-material PDF of a video; the id is the file id the server opens.
 */
public class PdfViewModals implements Serializable {

    /**
     * Every field is a String or an int, so the whole object serializes without extra work.
     */
    public String pdf_name;
    public String pdf_id;
    public int video_id;
    public int course_id;

    public PdfViewModals(String pdf_name, String pdf_id, int video_id, int course_id) {
        this.pdf_name = pdf_name;
        this.pdf_id = pdf_id;
        this.video_id = video_id;
        this.course_id = course_id;
    }

    public String getPdfName() {
        return pdf_name;
    }

    public String getPdfId() {
        return pdf_id;
    }

    public int getVideoId() {
        return video_id;
    }

    public int getCourseId() {
        return course_id;
    }
}
