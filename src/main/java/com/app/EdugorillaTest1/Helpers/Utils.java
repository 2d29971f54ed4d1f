/*
 * Stateless static helpers used across screens. None of them depends on another, and each wraps a
 * single platform or library call, except capitalize, which walks the text itself.
 */
package com.app.EdugorillaTest1.Helpers;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;

import java.text.NumberFormat;
import java.util.Locale;

public class Utils {

    /**
     * Pixel size from the system display metrics, independent of any activity or window.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * The placeholder also stands in when the url is null or fails to load.
     */
    public static void loadImage(Context context, ImageView imageView, String url, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void showSnackBarLong(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    public static void showSnackBarShort(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Hides the keyboard of the activity's focused view; other contexts are ignored.
     */
    public static void hideSoftKeyboard(Context context) {
        if (!(context instanceof Activity)) return;
        View view = ((Activity) context).getCurrentFocus();
        // With nothing focused there is no window token to hide from, so the call does nothing.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Groups digits for display in the Indian style, e.g. 12345 gives "12,345".
     */
    public static CharSequence changeFormat(int number) {
        // The en-IN locale groups in lakhs and crores, so 1234567 gives "12,34,567".
        return NumberFormat.getIntegerInstance(new Locale("en", "IN")).format(number);
    }

    public static boolean checkPermissions(String permission, Context context) {
        // Returns true only for a granted permission; a denied one gives false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Upper-cases the first letter of every word: "ravi kumar" gives "Ravi Kumar".
     */
    public static CharSequence capitalize(String text) {
        // Null gives an empty string instead of throwing.
        if (text == null) return "";
        StringBuilder sb = new StringBuilder(text.length());
        boolean start = true;
        for (char c : text.toCharArray()) {
            sb.append(start ? Character.toUpperCase(c) : c);
            // The first character and any character after whitespace are upper-cased, and the rest
            // keep their case, so "aBc dEF" gives "ABc DEF".
            start = Character.isWhitespace(c);
        }
        return sb.toString();
    }
}
