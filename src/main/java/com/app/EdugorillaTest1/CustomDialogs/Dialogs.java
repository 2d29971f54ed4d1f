/*
 * Static helpers that show and dismiss dialogs while keeping failures away from the caller, plus
 * static slots for shared dialogs such as the wait dialog. dismissDialog acts only on a showing
 * dialog whose activity is neither finishing nor destroyed. The show and dismiss wrappers log any
 * exception through Timber instead of throwing it.
 */
package com.app.EdugorillaTest1.CustomDialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.EdugorillaTest1.Helpers.LocaleHelper;
import com.app.EdugorillaTest1.R;

import timber.log.Timber;

public class Dialogs {

	public static boolean feedback_dialog_shown = false;
	public static String class_name = "Dialogs";
	public Context context;
	public static Dialog questionDialog, appInvite, feedBackSuccess, errorDialog,
			otherDialog, waitDialog1, callbackFailed;
	public static boolean dialog_shown = false;

	public static AlertDialog errorAlertDialog;
	public Dialog keypad;
	public AlertDialog ratingG;
	public static AlertDialog alert;

	public Dialogs(Context context) {
		LocaleHelper.onAttach(context);
		this.context = context;
	}

	@SuppressLint("SetTextI18n")
	public Dialogs() {

	}

	/**
	 * Every exception is caught, including the IllegalArgumentException thrown when the window is
	 * no longer attached; only a log line is left.
	 */
	public static void dismissWithExceptionHandling(Dialog dialog) {
		try{
			dialog.dismiss();
		}catch (IllegalArgumentException e) {
			Timber.e("Exception hidedialog: " + e);
		} catch (Exception e) {
			Timber.e("Exception hideDialog: " + e);
		}
	}

	public static void showDialogWithExceptionHandling(Dialog dialog) {
		try {
			dialog.show();
		}catch (IllegalArgumentException e) {
			Timber.e("Exception showdialog: " + e);
		} catch (Exception e) {
			Timber.e("Exception showdialog: " + e);
		}
	}

	public static void dismissDialog(Dialog dialog) {
		if (dialog != null && dialog.isShowing()) {
			// A Dialog's context is a theme wrapper around the one it was built with, so
			// unwrapping it once reaches the Activity when the dialog was built from one.
			Context context = ((ContextWrapper) dialog.getContext()).getBaseContext();
			if (context instanceof Activity) {
				Activity activity = (Activity) context;
				if (activity.isFinishing() || activity.isDestroyed()) return;
			}
			dismissWithExceptionHandling(dialog);
		}
	}

	
	/**
	 * hideWait and showWait do nothing while waitDialog1 is null, and call it directly without the
	 * activity checks of dismissDialog.
	 */
	public static void hideWait() {
		if (waitDialog1 != null)
			waitDialog1.dismiss();
	}

	public static void showWait() {
		if (waitDialog1 != null)
			waitDialog1.show();
	}

	public static void hideErrorDialog() {
		dismissDialog(errorDialog);
	}

	public static void showErrorDialog(Context context, String message) {

		// Each call builds a new CustomAlertDialog with a single dismiss button. It is not stored
		// in errorDialog, so hideErrorDialog does not close it.
		CustomAlertDialog alert = new CustomAlertDialog(context);
		alert.setBody(message);
		alert.setButton3(context.getString(R.string.dismiss), new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				alert.dismiss();
			}
		});
		alert.show();
	}
}
