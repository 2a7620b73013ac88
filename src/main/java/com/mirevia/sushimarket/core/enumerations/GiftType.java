/*
 * Gift kinds paired with their camel-case string codes, convertible both ways through
 * getIdentifier and fromIdentifier.
 */
package com.mirevia.sushimarket.core.enumerations;

public enum GiftType {
    MINORDERSUM("minOrderSum"),
    BIRTHDAY("birthday"),
    CLIENTPROMOCODE("clientPromoCode"),
    REGISTRATION("registration"),
    OLDCLIENT("oldClient"),
    PROMOCODE("promoCode"),
    NOTIFICATION("notification");

    private final String mIdentifier;

    GiftType(String identifier) {
        mIdentifier = identifier;
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    /**
     * Linear scan with case-sensitive equals: "birthday" gives BIRTHDAY, while "Birthday", an
     * unknown code or null gives null.
     */
    public static GiftType fromIdentifier(String identifier) {
        if (identifier != null) {
            for (GiftType value : values()) {
                if (value.getIdentifier().equals(identifier)) {
                    return value;
                }
            }
        }
        return null;
    }
}
