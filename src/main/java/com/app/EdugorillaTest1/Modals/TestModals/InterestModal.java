/*
 * Holds one interest's id and name; only the id can be read back through a getter.
 */
package com.app.EdugorillaTest1.Modals.TestModals;

public class InterestModal {

    public String id;
    public String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
