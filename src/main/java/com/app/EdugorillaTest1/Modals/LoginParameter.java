package com.app.EdugorillaTest1.Modals;

/**
 * Body of the Login call; Gson writes it as {"username": ..., "password": ...}.
 */
public class LoginParameter {

    /**
     * Renaming a field renames its JSON key and breaks the Login body.
     */
    public String username;
    public String password;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
