/*
 * Builds the words three digits at a time. The public entry handles zero, the long overload walks
 * the groups of 1000 from the lowest and prepends each group with its scale word, and
 * belowThousand spells out one group.
 */
package com.app.EdugorillaTest1.Helpers;

import android.content.Context;

/**
 * Writes a number out in English words, e.g. 1250 gives "One Thousand Two Hundred Fifty".
 */
public class NumtoEngConvert {

    public static final String[] UNITS = {"", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight",
            "Nine", "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen",
            "Eighteen", "Nineteen"};
    public static final String[] TENS = {"", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty", "Seventy",
            "Eighty", "Ninety"};
    public static final String[] SCALES = {"", " Thousand", " Million", " Billion"};

    public static String convert(int number, Context context) {
        // Zero is handled here because the loop below produces no words for 0; a negative number
        // also skips the loop and gives an empty string.
        if (number == 0) return "Zero";
        return convert(number);
    }

    private static String convert(long number) {
        StringBuilder words = new StringBuilder();
        for (int i = 0; number > 0; i++, number /= 1000) {
            int chunk = (int) (number % 1000);
            // Zero groups are skipped, so 1000000 gives "One Million" with no empty thousands;
            // 1250 splits into 250, then 1 with " Thousand".
            if (chunk != 0) words.insert(0, " " + belowThousand(chunk) + SCALES[i]);
        }
        return words.toString().trim();
    }

    private static String belowThousand(int n) {
        String hundreds = n >= 100 ? UNITS[n / 100] + " Hundred" : "";
        n %= 100;
        // Below 20 a single word is used; otherwise the tens word is followed by the units word,
        // e.g. 45 gives "Forty Five" and 40 gives "Forty".
        String rest = n < 20 ? UNITS[n] : TENS[n / 10] + (n % 10 != 0 ? " " + UNITS[n % 10] : "");
        return (hundreds + " " + rest).trim();
    }
}
