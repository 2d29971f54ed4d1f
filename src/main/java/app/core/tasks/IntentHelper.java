package app.core.tasks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;

/**
 * Contains utility methods for firing intents
 */
public class IntentHelper {

    /**
     * Checks whether every character of the number is dialable
     *
     * @param number number to check
     * @return true if number can be dialed, otherwise false
     */
    public boolean isDialable(String number) {
        // An empty string has no characters to check, so it counts as dialable; a null number
        // throws.
        for (int i = 0; i < number.length(); i++) {
            if (!PhoneNumberUtils.isDialable(number.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Triggers the system dialer with number pre-filled
     *
     * @param context {@link Context}
     * @param number  number to dial
     */
    public void dialNumber(Context context, String number) {
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        // Encoding keeps characters such as '#' from being read as a URI fragment and cut off.
        dialIntent.setData(Uri.parse("tel:" + Uri.encode(number)));
        context.startActivity(dialIntent);
    }

    /**
     * Triggers the native view to share messages
     *
     * @param context {@link Context}
     * @param text    message to be shared
     */
    public void shareText(Context context, String text) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        // A chooser is shown every time, even when the user has a default share app.
        context.startActivity(Intent.createChooser(sendIntent, "Share via"));
    }


}
