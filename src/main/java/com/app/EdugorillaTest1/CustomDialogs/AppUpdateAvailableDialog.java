package com.app.EdugorillaTest1.CustomDialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.app.EdugorillaTest1.Modals.Data;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Views.EduGorillaBaseAppCompatActivity;

/**
 * Tells of a newer version and its features. "Update" opens the store page and leaves the dialog
 * up; "Later" goes on to the screen the splash would open, and closes the activity.
 */
public class AppUpdateAvailableDialog {

    public Activity activity;

    public AppUpdateAvailableDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String versionName, String featureList) {
        // The dialog is not cancelable, so back or an outside tap cannot close it; the user must
        // pick a button.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.text_update_available) + " " + versionName)
                .setMessage(featureList)
                .setCancelable(false)
                .setPositiveButton(R.string.text_update, null)
                .setNegativeButton(R.string.text_later, (d, which) -> {
                    // NEW_TASK with CLEAR_TASK drops the current back stack, so back from the next
                    // screen does not return here.
                    activity.startActivity(new Intent(activity, EduGorillaBaseAppCompatActivity.getStartActivity(activity))
                            .putExtra("data", new Data())
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    activity.finish();
                })
                .show();
        // The listener is set on the button after show, so Update does not dismiss the dialog.
        // getButton returns the button only once the dialog is shown.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> PlayStoreRatingDialog.openStorePage(activity));
    }
}
