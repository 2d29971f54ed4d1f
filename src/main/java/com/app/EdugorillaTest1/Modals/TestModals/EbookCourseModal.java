package com.app.EdugorillaTest1.Modals.TestModals;

/**
 * One ebook course; the image url is relative to BASE_URL.
 */
public class EbookCourseModal {

    public int ebook_course_id;
    public String ebook_course_name;
    public String ebook_course_image_url;

    public int getEbookCourseId() {
        return ebook_course_id;
    }

    public String getEbookCourseName() {
        return ebook_course_name;
    }

    /**
     * Join this with BASE_URL before loading; on its own it is not a loadable address.
     */
    public String getEbookCourseImageUrl() {
        return ebook_course_image_url;
    }
}
