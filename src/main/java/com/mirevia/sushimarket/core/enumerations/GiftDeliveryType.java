/*
 * Uses the same three strings as the action delivery modes but as a separate type, so the two
 * cannot be mixed. fromIdentifier returns null when nothing matches exactly.
 */
package com.mirevia.sushimarket.core.enumerations;

public enum GiftDeliveryType {

    DELIVERY("delivery"),
    PICKUP("pickup"),
    ALL("all");

    private final String mIdentifier;

    GiftDeliveryType(String identifier) {
        mIdentifier = identifier;
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public static GiftDeliveryType fromIdentifier(String identifier) {
        if (identifier != null) {
            for (GiftDeliveryType value : values()) {
                if (value.mIdentifier.equals(identifier)) {
                    return value;
                }
            }
        }
        return null;
    }

}
