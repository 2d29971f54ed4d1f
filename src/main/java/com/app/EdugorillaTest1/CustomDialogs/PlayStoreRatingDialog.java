/*
 * Shows a rating prompt dialog whose positive button opens this app's store listing. openStorePage
 * is static, so other dialogs can reuse it without a rating prompt.
 */
package com.app.EdugorillaTest1.CustomDialogs;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.app.EdugorillaTest1.R;

/**
 * Asks the user to rate the app; "Rate now" opens the app's store page.
 */
public class PlayStoreRatingDialog {

    public Context context;

    public PlayStoreRatingDialog(Context context) {
        this.context = context;
    }

    /**
     * An empty message shows the default one.
     */
    public void show(String message) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.text_rate_us_title)
                .setMessage(message == null || message.isEmpty() ? context.getString(R.string.text_rate_us_message) : message)
                .setPositiveButton(R.string.text_rate_now, (d, which) -> openStorePage(context))
                .setNegativeButton(R.string.text_later, null)
                .show();
    }

    /**
     * Builds the listing from the running app's package name. It first tries the market: scheme,
     * and uses the web URL for the same id only when no activity handles that scheme.
     */
    public static void openStorePage(Context context) {
        String id = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            // Reached only when starting the market: intent threw ActivityNotFoundException.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }
}
