/*
 * Formats a Date as a UTC ISO 8601 timestamp with milliseconds.
 */
package app.core.tasks;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormatter {

    /** ISO 8601 in UTC, e.g. 2021-03-04T05:06:07.089Z. */
    public static String format(Date date) {
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe;
        // Locale.US keeps the digits ASCII.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }
}
