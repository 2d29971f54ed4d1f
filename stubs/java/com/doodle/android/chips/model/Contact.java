// Stand-in for com.doodle.android.chips.model.Contact (android-material-chips, not served here): the person or
// item a chip stands for.
package com.doodle.android.chips.model;

import android.net.Uri;

import java.io.Serializable;

public class Contact implements Serializable {
    private final String firstName, lastName, displayName, emailAddress;
    private final transient Uri avatarUri;

    public Contact(String firstName, String lastName, String displayName, String emailAddress, Uri avatarUri) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.displayName = displayName;
        this.emailAddress = emailAddress;
        this.avatarUri = avatarUri;
    }

    public String getDisplayName() {
        return displayName;
    }
}
