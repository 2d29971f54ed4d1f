/*
 * Shows the contact email, number and address in a bottom sheet. It reads a JSON copy of
 * ContactDetails from the "contact_details" preferences, parses it with Gson, and fills three
 * TextViews.
 */
package com.app.EdugorillaTest1.CustomViews;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.EdugorillaTest1.Modals.ContactDetails;
import com.app.EdugorillaTest1.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

/**
 * Shows the contact details MainDashboard stored from the app feature status (prefs
 * "contact_details" / "contact_details_value"); empty until they have been loaded once.
 */
public class ContactUsBottomSheet extends BottomSheetDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contact_us_bottom_sheet, container, false);
        // Reads the prefs each time the view is created, so the sheet shows the most recently
        // stored details.
        String json = requireContext().getSharedPreferences("contact_details", Context.MODE_PRIVATE)
                .getString("contact_details_value", null);
        // With nothing stored, a fresh ContactDetails is used, and the text views get whatever its
        // getters return by default.
        ContactDetails details = json == null ? new ContactDetails() : new Gson().fromJson(json, ContactDetails.class);
        ((TextView) view.findViewById(R.id.tv_contact_email)).setText(details.getContact_email());
        ((TextView) view.findViewById(R.id.tv_contact_number)).setText(details.getContact_number());
        ((TextView) view.findViewById(R.id.tv_contact_address)).setText(details.getContact_address());
        // The inflated view is returned unattached, since attachToRoot was false.
        return view;
    }
}
