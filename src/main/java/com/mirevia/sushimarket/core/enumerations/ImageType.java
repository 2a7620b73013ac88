/*
 * Maps image MIME strings to constants. NONE holds the empty string, so fromIdentifier("") returns
 * NONE while null or an unknown type such as "image/gif" returns null.
 */
package com.mirevia.sushimarket.core.enumerations;

public enum ImageType {
    IMAGEJPEG("image/jpeg"),
    IMAGEJPG("image/jpg"),
    IMAGEPNG("image/png"),
    NONE("");

    private final String mIdentifier;

    ImageType(String identifier) {
        mIdentifier = identifier;
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public static ImageType fromIdentifier(String identifier) {
        if (identifier != null) {
            for (ImageType value : values()) {
                if (value.mIdentifier.equals(identifier)) {
                    return value;
                }
            }
        }
        return null;
    }
}
