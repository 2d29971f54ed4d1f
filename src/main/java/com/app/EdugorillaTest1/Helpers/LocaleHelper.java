package com.app.EdugorillaTest1.Helpers;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Applies the app language (pref lang_default, a C.LANG_* code) to a context and returns the
 * context wrapped with it.
 */
public class LocaleHelper extends ContextWrapper {

    public LocaleHelper(Context base) {
        super(base);
    }

    public static LocaleHelper onAttach(Context context) {
        return onAttach(context, getLangCode(CoreUtils.getInt(C.KEY_DEFAULT_LANGUAGE, C.LANG_ENGLISH)));
    }

    /**
     * Also updates the given context's own resources, for callers that keep using it.
     */
    @SuppressWarnings("deprecation")
    public static LocaleHelper onAttach(Context context, String lang) {
        Locale locale = new Locale(lang);
        // Setting the default changes the locale for the whole process, including
        // getFormattedDate's output.
        Locale.setDefault(locale);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        // Updates the passed context's resources in place as well as returning the wrapped
        // context.
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        return new LocaleHelper(context.createConfigurationContext(config));
    }

    public static String getLangCode(int lang) {
        switch (lang) {
            case C.LANG_HINDI:
                return "hi";
            case C.LANG_KANNADA:
                return "kn";
            case C.LANG_GUJARATI:
                return "gu";
            case C.LANG_MARATHI:
                return "mr";
            // Unknown language codes fall back to English.
            default:
                return "en";
        }
    }

    /**
     * Formats a "yyyy-MM-dd HH:mm:ss Z" date with the given pattern in the app language, at the
     * date's own offset; [0] is the result. Unparsable text is returned as it is.
     */
    public static String[] getFormattedDate(String pattern, String dateText) {
        try {
            // Parsed with an English locale so the input is read the same whatever the app
            // language.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.ENGLISH).parse(dateText);
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            // The text after the last space is the offset. For example, "+0530" gives zone
            // "GMT+0530".
            format.setTimeZone(TimeZone.getTimeZone("GMT" + dateText.substring(dateText.lastIndexOf(' ') + 1)));
            return new String[]{format.format(date)};
        } catch (Exception e) {
            return new String[]{dateText};
        }
    }
}
