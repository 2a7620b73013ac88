/*
 * Maps each feedback improvement option to the string code exchanged with the server, with a
 * reverse lookup.
 */
package com.mirevia.sushimarket.core.enumerations;

public enum FeedbackHowToChange {
    TASTE_OF_FOOD("TASTE"),
    STAFF_FRIENDLINESS("STAFF"),
    CLEANLINESS("CLEANLINESS"),
    SERVICE_SPEED("SPEED"),
    DELIVERY_SPEED("SPEED"),
    COURIER_POLITENESS("CURIER");

    private final String mIdentifier;

    FeedbackHowToChange(String identifier) {
        mIdentifier = identifier;
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    /**
     * Returns the first constant in declaration order whose code equals the input exactly, so
     * "SPEED" yields SERVICE_SPEED, never DELIVERY_SPEED; null or unknown codes give null.
     */
    public static FeedbackHowToChange fromIdentifier(String identifier) {
        if (identifier != null) {
            for (FeedbackHowToChange value : values()) {
                if (value.getIdentifier().equals(identifier)) {
                    return value;
                }
            }
        }
        return null;
    }
}
