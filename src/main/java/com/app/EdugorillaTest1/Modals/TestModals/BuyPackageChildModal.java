package com.app.EdugorillaTest1.Modals.TestModals;

import java.util.ArrayList;

/**
 * One program of a package on offer, with the product names it holds.
 */
public class BuyPackageChildModal {

    public String name;
    /**
     * Null until setSubChild is called; the list is stored as given, not copied.
     */
    public ArrayList<String> sub_child;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<String> getSubChild() {
        return sub_child;
    }

    public void setSubChild(ArrayList<String> sub_child) {
        this.sub_child = sub_child;
    }
}
