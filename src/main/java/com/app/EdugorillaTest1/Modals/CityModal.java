/*
 * Holds one city: its id, display name and the id of its state; the name is the only field with a
 * getter.
 */
package com.app.EdugorillaTest1.Modals;

public class CityModal {

    public String id;
    public String name;
    public String state_id;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setState_id(String state_id) {
        this.state_id = state_id;
    }
}
