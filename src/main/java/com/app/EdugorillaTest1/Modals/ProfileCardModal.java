/*
 * The signed-in user's profile card, with one public field and one getter for each value. It is
 * Serializable, so the whole card can be written with Java serialization, but only if the coi
 * list's runtime type is serializable too.
 */
package com.app.EdugorillaTest1.Modals;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in user's profile card, parsed by Gson from the getProfileCard data. address reads
 * "city, state".
 */
public class ProfileCardModal implements Serializable {

    public String user_id;
    public String name;
    public String email;
    public String phone_no;
    public String address;
    public String profile_image;
    /**
     * Here the ids are strings, while UpdateCoi sends them as Integers, so they need converting
     * between the two.
     */
    public List<String> coi;

    public String getUserId() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNo() {
        return phone_no;
    }

    public String getAddress() {
        return address;
    }

    public String getProfileImage() {
        return profile_image;
    }

    public List<String> getCoi() {
        return coi;
    }
}
