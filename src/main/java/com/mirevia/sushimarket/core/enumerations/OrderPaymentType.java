/*
 * Maps payment-method strings to constants. Matching in fromIdentifier is exact and
 * case-sensitive, so "cardOnline" resolves to CARD_ONLINE but "cardonline" or null resolves to
 * null.
 */
package com.mirevia.sushimarket.core.enumerations;

public enum OrderPaymentType {

    SBP("sbp"),
    SBER_PAY("sberpay"),
    CARD_ONLINE("cardOnline"),
    CARD("card"),
    CASH("cash");

    private final String mIdentifier;

    OrderPaymentType(String identifier) {
        mIdentifier = identifier;
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public static OrderPaymentType fromIdentifier(String identifier) {
        if (identifier != null) {
            for (OrderPaymentType value : values()) {
                if (value.mIdentifier.equals(identifier)) {
                    return value;
                }
            }
        }
        return null;
    }
}
