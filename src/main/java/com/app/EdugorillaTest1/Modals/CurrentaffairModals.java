/*
 * A plain holder for one current-affairs row: three public fields, each returned unchanged by its
 * getter.
 */
package com.app.EdugorillaTest1.Modals;

/**
 * One current-affairs row; date is "yyyy-MM-dd".
 */
public class CurrentaffairModals {

    public int id;
    public String title;
    public String date;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }
}
