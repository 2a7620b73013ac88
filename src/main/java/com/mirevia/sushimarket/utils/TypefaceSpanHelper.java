package com.mirevia.sushimarket.utils;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * A TypefaceSpan that draws and measures its text with the given typeface (e.g. one loaded from
 * assets) instead of the named family.
 */
public class TypefaceSpanHelper extends TypefaceSpan {

    private final Typeface mTypeface;

    public TypefaceSpanHelper(String family, Typeface typeface) {
        super(family);
        mTypeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setTypeface(mTypeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(mTypeface);
    }
}
