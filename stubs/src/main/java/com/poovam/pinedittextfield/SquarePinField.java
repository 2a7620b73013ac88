// Stand-in for com.poovam.pinedittextfield.SquarePinField (not served): a PinField whose cells are squares.
package com.poovam.pinedittextfield;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

public class SquarePinField extends PinField {

    public SquarePinField(Context context) {
        super(context);
    }

    public SquarePinField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawCell(Canvas canvas, float left, float top, float right, float bottom) {
        canvas.drawRect(left, top, right, bottom, cellPaint);
    }
}
