// Stand-in for com.doodle.android.chips.ChipsView (android-material-chips, not served here): a list of chips, each
// standing for a contact. The app adds chips and reads them back; tapping a chip that is not indelible removes it.
// A chip the validator rejects is shown in red. Typing new chips is not part of this stand-in (the app disables it).
package com.doodle.android.chips;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.doodle.android.chips.model.Contact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChipsView extends LinearLayout {
    private final List<Chip> chips = new ArrayList<>();
    private ChipValidator validator;
    private ChipsListener listener;

    public ChipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setChipsValidator(ChipValidator validator) {
        this.validator = validator;
    }

    public void setChipsListener(ChipsListener listener) {
        this.listener = listener;
    }

    public List<Chip> getChips() {
        return Collections.unmodifiableList(chips);
    }

    public void addChip(String displayName, Uri avatarUrl, Contact contact, boolean isIndelible) {
        // avatarUrl is ignored. This stub shows only the label, where the library's chip also
        // shows the avatar.
        Chip chip = new Chip(displayName, contact, isIndelible);
        chips.add(chip);
        addView(chip.view);
        if (listener != null) listener.onChipAdded(chip);
    }

    private void removeChip(Chip chip) {
        chips.remove(chip);
        removeView(chip.view);
        if (listener != null) listener.onChipDeleted(chip);
    }

    public class Chip {
        private final Contact contact;
        private final TextView view;

        Chip(String label, Contact contact, boolean isIndelible) {
            this.contact = contact;
            view = new TextView(getContext());
            view.setText(isIndelible ? label : label + "  \u2715");
            view.setPadding(24, 8, 24, 8);
            if (validator != null && !validator.isValid(contact)) view.setTextColor(Color.RED);
            if (!isIndelible) view.setOnClickListener(v -> removeChip(this));
        }

        public Contact getContact() {
            return contact;
        }
    }

    public static abstract class ChipValidator {
        public abstract boolean isValid(Contact contact);
    }

    public interface ChipsListener {
        void onChipAdded(Chip chip);

        void onChipDeleted(Chip chip);

        void onTextChanged(CharSequence text);

        boolean onInputNotRecognized(String text);
    }
}
