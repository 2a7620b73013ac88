/*
 * Maps the three accepted photo MIME strings to constants. Unlike ImageType it has no empty-string
 * member, so fromIdentifier("") returns null, as does any unmatched value.
 */
package com.mirevia.sushimarket.core.enumerations;

public enum PhotoFileType {
    IMAGEJPEG("image/jpeg"),
    IMAGEJPG("image/jpg"),
    IMAGEPNG("image/png");

    private final String mIdentifier;

    PhotoFileType(String identifier) {
        mIdentifier = identifier;
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public static PhotoFileType fromIdentifier(String identifier) {
        if (identifier != null) {
            for (PhotoFileType value : values()) {
                if (value.mIdentifier.equals(identifier)) {
                    return value;
                }
            }
        }
        return null;
    }
}
