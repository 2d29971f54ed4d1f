/*
 * One package on offer for a coupon, with its programs and a selected flag that the list toggles.
 * Each field has a getter and a setter.
 */
package com.app.EdugorillaTest1.Modals.TestModals;

import java.util.ArrayList;

/**
 * One package on offer for a coupon; selected is the row's UI state.
 */
public class BuyPackageParentModal {

    public String name;
    public int id;
    public boolean selected;
    /**
     * Null until setBuyPackageChildModalArrayList is called. The getter returns the same list
     * object, so changes made to it show in the package.
     */
    public ArrayList<BuyPackageChildModal> buyPackageChildModalArrayList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public ArrayList<BuyPackageChildModal> getBuyPackageChildModalArrayList() {
        return buyPackageChildModalArrayList;
    }

    public void setBuyPackageChildModalArrayList(ArrayList<BuyPackageChildModal> buyPackageChildModalArrayList) {
        this.buyPackageChildModalArrayList = buyPackageChildModalArrayList;
    }
}
