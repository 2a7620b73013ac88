/*
 * Maps payment-result strings to constants: fail, success and awaiting3dsecure. fromIdentifier
 * looks for an exact match over values(), so any other spelling or a null input gives null.
 */
package com.mirevia.sushimarket.core.enumerations;

public enum OrderPaymentInfoType {
    FAIL("fail"),
    SUCCESS("success"),
    AWAITING3DSECURE("awaiting3dsecure");

    private final String mIdentifier;

    OrderPaymentInfoType(String identifier) {
        mIdentifier = identifier;
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public static OrderPaymentInfoType fromIdentifier(String identifier) {
        if (identifier != null) {
            for (OrderPaymentInfoType value : values()) {
                if (value.mIdentifier.equals(identifier)) {
                    return value;
                }
            }
        }
        return null;
    }
}
