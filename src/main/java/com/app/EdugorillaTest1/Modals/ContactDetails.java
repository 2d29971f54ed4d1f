package com.app.EdugorillaTest1.Modals;

/**
 * The contact part of the app feature status data. MainDashboard stores it as JSON in prefs
 * "contact_details" / "contact_details_value"; ContactUsBottomSheet shows it.
 */
public class ContactDetails {

    public String contact_email;
    /**
     * Kept as text, so a leading zero or plus sign stays as given; nothing here checks its format.
     */
    public String contact_number;
    public String contact_address;

    public String getContact_email() {
        return contact_email;
    }

    public String getContact_number() {
        return contact_number;
    }

    public String getContact_address() {
        return contact_address;
    }
}
