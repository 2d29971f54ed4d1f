// Stand-in for com.doodle.android.chips.model.Contact (android-material-chips, not served here): the person or
// item a chip stands for.
package com.doodle.android.chips.model;

import android.net.Uri;

public class Contact {
    private final String displayName;

    public Contact(String firstName, String lastName, String displayName, String emailAddress, Uri avatarUri) {
        // Only the display name is kept. The library's Contact also keeps the names, email and
        // avatar.
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
