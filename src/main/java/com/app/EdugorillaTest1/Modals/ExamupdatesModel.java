package com.app.EdugorillaTest1.Modals;

import java.io.Serializable;

/**
 * One exam update, passed to AboutExamActivity in the "exam_updates_list" extra.
 */
public class ExamupdatesModel implements Serializable {

    /**
     * This travels in an extra, so every field must stay serializable, as String is.
     */
    public String title;
    public String date;
    public String url;

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getUrl() {
        return url;
    }
}
