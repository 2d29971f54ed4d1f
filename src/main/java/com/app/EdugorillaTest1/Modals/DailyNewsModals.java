/*
 * Holds one daily-news item: its title, image value, body text and date. Each has a getter and
 * none has a setter.
 */
package com.app.EdugorillaTest1.Modals;

public class DailyNewsModals {

    public String title;
    public String image;
    public String body;
    public String date;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getBody() {
        return body;
    }

    public String getDate() {
        return date;
    }
}
