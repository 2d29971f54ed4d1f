package com.app.EdugorillaTest1.CustomDialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * An alert with a title, a body and up to two buttons: button1 on the left (negative), button3 on
 * the right (positive). A button does only what its listener does; listeners dismiss themselves.
 */
public class CustomAlertDialog {

    public AlertDialog dialog;
    public View.OnClickListener button1Listener, button3Listener;

    public CustomAlertDialog(Context context) {
        dialog = new AlertDialog.Builder(context).create();
    }

    public void setTitle(String title) {
        dialog.setTitle(title);
    }

    public void setBody(String body) {
        dialog.setMessage(body);
    }

    public void setButton1(String text, View.OnClickListener listener) {
        button1Listener = listener;
        // A null listener creates the button. The View listener is attached in show, so a tap does
        // not dismiss the dialog by itself.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, text, (DialogInterface.OnClickListener) null);
    }

    public void setButton3(String text, View.OnClickListener listener) {
        button3Listener = listener;
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, text, (DialogInterface.OnClickListener) null);
    }

    public void show() {
        // getButton returns the buttons only after show, so the listeners go on afterwards.
        dialog.show();
        // A button without a listener keeps the dialog's default click, which dismisses it.
        if (button1Listener != null)
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(button1Listener);
        if (button3Listener != null)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(button3Listener);
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
