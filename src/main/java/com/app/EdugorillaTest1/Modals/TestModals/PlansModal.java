/*
 * One plan of a package: its length in days, normal and discounted prices, a ribbon flag and a
 * selected flag.
 */
package com.app.EdugorillaTest1.Modals.TestModals;

/**
 * One plan of a package; prices in rupees, selected is the row's UI state.
 */
public class PlansModal {

    /**
     * No getter; code that needs the plan id reads the public field.
     */
    public int id;
    public int days;
    public int price_normal;
    /**
     * A whole number of rupees, so 499 means 499 rupees and a fraction cannot be stored.
     */
    public int price_discount;
    public boolean show_popular_ribbon;
    public boolean selected;

    public int getDays() {
        return days;
    }

    public int getPrice_normal() {
        return price_normal;
    }

    public int getPrice_discount() {
        return price_discount;
    }

    public boolean isShow_popular_ribbon() {
        return show_popular_ribbon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
