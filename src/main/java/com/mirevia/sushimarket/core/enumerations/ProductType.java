/*
 * Maps product-kind strings to constants. NONE holds the empty string, so fromIdentifier("")
 * yields NONE, while null or an unmatched string such as "hotroll" yields null.
 */
package com.mirevia.sushimarket.core.enumerations;

public enum ProductType {

    ROLL("roll"),
    ROLLWITHCAP("rollWithCap"),
    HOTROLL("hotRoll"),
    HOTROLLWITHCAP("hotRollWithCap"),
    NONE("");

    private final String mIdentifier;

    ProductType(String identifier) {
        mIdentifier = identifier;
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public static ProductType fromIdentifier(String identifier) {
        if (identifier != null) {
            for (ProductType value : values()) {
                if (value.mIdentifier.equals(identifier)) {
                    return value;
                }
            }
        }
        return null;
    }

}
