/*
 * Maps a card_type identifier to a display name and a logo drawable resource. from compares
 * case-insensitively and falls back to UNKNOWN, which uses the generic card icon.
 */
package com.mirevia.sushimarket.core.enumerations;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.mirevia.sushimarket.R;

/**
 * Card payment system of a saved card ("card_type").
 */
public enum PaymentSystemType {

    VISA("visa", "Visa", R.drawable.ic_logo_visa),
    MASTERCARD("mastercard", "MasterCard", R.drawable.ic_logo_mastercard),
    MIR("mir", "MIR", R.drawable.ic_logo_mir),
    MAESTRO("maestro", "Maestro", R.drawable.ic_logo_maestro),
    UNKNOWN("", "", R.drawable.ic_card);

    private final String mIdentifier;
    private final String mText;
    private final int mDrawableId;

    PaymentSystemType(String identifier, String text, int drawableId) {
        mIdentifier = identifier;
        mText = text;
        mDrawableId = drawableId;
    }

    public String getText() {
        return mText;
    }

    public Drawable getDrawable(Context context) {
        // Loads the drawable anew through ContextCompat on each call from the stored resource id.
        return ContextCompat.getDrawable(context, mDrawableId);
    }

    /**
     * Case is ignored; a null or unknown identifier gives UNKNOWN.
     */
    public static PaymentSystemType from(String identifier) {
        // Checks entries in declaration order; equalsIgnoreCase returns false for null, so a null
        // identifier reaches the UNKNOWN fallback.
        for (PaymentSystemType value : values()) {
            if (value.mIdentifier.equalsIgnoreCase(identifier)) {
                return value;
            }
        }
        return UNKNOWN;
    }
}
