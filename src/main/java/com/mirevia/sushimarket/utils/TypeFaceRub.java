/*
 * Renders currency signs inside a price string with a font loaded from the app's assets. spanText
 * walks the string and wraps each ₽, ₸ or ₺ character in its own TypeFaceRub span. The text layout
 * calls both the measure hook and the draw hook, and both route to apply, so width and glyphs use
 * the same font.
 */
package com.mirevia.sushimarket.utils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class TypeFaceRub extends MetricAffectingSpan {

    public TypeFaceRub(Typeface typeface) {
        mTypeface = typeface;
    }

    private final Typeface mTypeface;

    @Override
    public void updateMeasureState(TextPaint p) {
        apply(p, mTypeface);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        apply(tp, mTypeface);
    }

    /**
     * Applies a typeface that supports the rouble, tenge and lira signs
     * to those characters in the price text.
     *
     * @param price price text.
     * @return updated text.
     */
    public static CharSequence spanWithRoubleTypeface(Context mContext, String price) {
        // The font is loaded from assets on every call; nothing is cached between calls.
        Typeface supportedTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Medium.ttf");
        return spanText(supportedTypeface, price);
    }

    /**
     * Same asset and same result as spanWithRoubleTypeface.
     */
    public static CharSequence spanWithRoubleSmallTypeface(Context mContext, String price) {
        Typeface supportedTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Medium.ttf");
        return spanText(supportedTypeface, price);
    }

    private static SpannableStringBuilder spanText(Typeface supportedTypeface, String price) {
        SpannableStringBuilder hybridPriceText = new SpannableStringBuilder(price);

        for (int i = 0; i < hybridPriceText.length(); i++) {
            if (hybridPriceText.charAt(i) == '₽' || hybridPriceText.charAt(i) == '₸' || hybridPriceText.charAt(i) == '₺') {
                // The span covers the single character at i. EXCLUSIVE_EXCLUSIVE keeps text later
                // inserted at either edge out of the span.
                hybridPriceText.setSpan(new TypeFaceRub(supportedTypeface), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return hybridPriceText;
    }

    private static void apply(Paint paint, Typeface tf) {
        int oldStyle;

        Typeface old = paint.getTypeface();
        if (old == null) {
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }

        // fake holds the styles the paint had that the new typeface lacks. Example: old
        // BOLD_ITALIC (3) with new NORMAL (0) gives 3, so both fake bold and a -0.25 skew are
        // applied to keep the look.
        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(tf);
    }
}
