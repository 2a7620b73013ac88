/*
 * Maps the lowercase day names used as identifiers to enum constants and back. fromIdentifier
 * scans values() in declaration order and compares exactly, so "Monday" or "MONDAY" gives null
 * just like an unknown name.
 */
package com.mirevia.sushimarket.core.enumerations;

public enum WeekDay {

    MONDAY("monday"),
    TUESDAY("tuesday"),
    WEDNESDAY("wednesday"),
    THURSDAY("thursday"),
    FRIDAY("friday"),
    SATURDAY("saturday"),
    SUNDAY("sunday");

    private final String mIdentifier;

    WeekDay(String identifier) {
        mIdentifier = identifier;
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    /**
     * Exact match; a null or unknown identifier returns null.
     */
    public static WeekDay fromIdentifier(String identifier) {
        for (WeekDay value : values()) {
            if (value.mIdentifier.equals(identifier)) {
                return value;
            }
        }
        return null;
    }
}
