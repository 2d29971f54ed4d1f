package com.app.EdugorillaTest1.Data_Object;

/**
 * Short study quotations; each getQuotation call returns the next one, so two calls in a row
 * never repeat.
 */
public class Quotation {

    public static final String[] QUOTATIONS = {
            "Small steps every day add up to big results.",
            "Practice today, confidence tomorrow.",
            "Every mock test brings you closer to the real one.",
            "Learn from each mistake and move on.",
            "Consistency beats cramming.",
            "One more question solved is one more step ahead.",
            "Focus on progress, not perfection."
    };
    /**
     * The start is random in [0, length). getQuotation advances first, so it never returns the
     * starting entry; with 7 entries, index 6 wraps to 0.
     */
    public int index = (int) (Math.random() * QUOTATIONS.length);

    public String getQuotation() {
        index = (index + 1) % QUOTATIONS.length;
        return QUOTATIONS[index];
    }
}
