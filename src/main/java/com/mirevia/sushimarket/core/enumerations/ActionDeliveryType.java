/*
 * Maps the delivery-mode strings delivery, pickup and all to constants and back. fromIdentifier
 * scans values() for an exact, case-sensitive match and returns null for null or unrecognised
 * input.
 */
package com.mirevia.sushimarket.core.enumerations;

public enum ActionDeliveryType {

    DELIVERY("delivery"),
    PICKUP("pickup"),
    ALL("all");

    private final String mIdentifier;

    ActionDeliveryType(String identifier) {
        mIdentifier = identifier;
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public static ActionDeliveryType fromIdentifier(String identifier) {
        if (identifier != null) {
            for (ActionDeliveryType value : values()) {
                if (value.mIdentifier.equals(identifier)) {
                    return value;
                }
            }
        }
        return null;
    }

}
