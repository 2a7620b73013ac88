/*
 * Maps the order-confirmation methods sms and call to constants. fromIdentifier compares
 * case-sensitively, so "SMS" yields null, as does null input.
 */
package com.mirevia.sushimarket.core.enumerations;

public enum OrderConfirmType {

    SMS("sms"),
    CALL("call");

    private final String mIdentifier;

    OrderConfirmType(String identifier) {
        mIdentifier = identifier;
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public static OrderConfirmType fromIdentifier(String identifier) {
        if (identifier != null) {
            for (OrderConfirmType value : values()) {
                if (value.mIdentifier.equals(identifier)) {
                    return value;
                }
            }
        }
        return null;
    }
}
