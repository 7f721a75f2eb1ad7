/*
 * Named date and time pattern strings, each stored once at construction and returned unchanged by
 * getPattern, so callers share one spelling per format.
 */
package com.nornelix.flight.model.format;

public enum DateFormatPattern {
    /**
     * yyyyMMdd
     */
    Format_yyyyMMdd("yyyyMMdd"),

    /**
     * yyyy/MM/dd
     */
    Format_yyyy_MM_dd("yyyy/MM/dd"),

    /**
     * MM/dd
     */
    Format_MM_dd("MM/dd"),

    /**
     * yyyyMMdd HH:mm
     */
    Format_yyyyMMdd_HH_mm("yyyyMMdd HH:mm"),
    /**
     * yyyy/MM/dd HH:mm
     */
    Format_yyyy_MM_dd_HH_mm("yyyy/MM/dd HH:mm"),
    /**
     * HH:mm
     */
    Format_HH_mm("HH:mm"),

    /**
     * yyyy-MM-dd'T'HH:mm:ss
     */
    Format_yyyy_MM_dd_HH_mm_ss("yyyy-MM-dd'T'HH:mm:ss"),

    /**
     * Ends the constant list after the trailing comma, so new constants can be added above it
     * without editing the previous line.
     */
    ;

    private final String pattern;

    DateFormatPattern(final String pattern) {
        this.pattern = pattern;
    }

    public String getPattern() {
        return pattern;
    }

}
