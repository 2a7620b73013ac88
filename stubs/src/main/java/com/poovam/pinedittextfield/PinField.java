// Stand-in for com.poovam.pinedittextfield.PinField (not served): a digit EditText of a fixed
// number of cells (4) that draws one character per cell and reports the text once every cell is filled.
package com.poovam.pinedittextfield;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

public class PinField extends AppCompatEditText {

    public interface OnTextCompleteListener {
        /** Returns true when the entered text was taken. */
        boolean onTextComplete(@NonNull String enteredText);
    }

    /**
     * The cell count is fixed at 4 here and the AttributeSet only reaches the EditText, while the
     * library reads the number of cells (noOfFields) and its colours from XML attributes.
     */
    protected final int numberOfFields = 4;
    protected final Paint cellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTextCompleteListener onTextCompleteListener;

    public PinField(Context context) {
        this(context, null);
    }

    public PinField(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(numberOfFields)});
        setCursorVisible(false);
        setBackground(null);
        cellPaint.setStyle(Paint.Style.STROKE);
        cellPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == numberOfFields && onTextCompleteListener != null) {
                    // The listener's returned value is ignored here and the keyboard stays as it
                    // is; in the library, returning true closes the keyboard.
                    onTextCompleteListener.onTextComplete(s.toString());
                }
            }
        });
    }

    public OnTextCompleteListener getOnTextCompleteListener() {
        return onTextCompleteListener;
    }

    public void setOnTextCompleteListener(OnTextCompleteListener listener) {
        onTextCompleteListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getWidth() / numberOfFields;
        float pad = cell * 0.1f;
        CharSequence text = getText() == null ? "" : getText();
        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        cellPaint.setColor(getCurrentHintTextColor());
        for (int i = 0; i < numberOfFields; i++) {
            float left = i * cell + pad;
            drawCell(canvas, left, pad, left + cell - 2 * pad, getHeight() - pad);
            if (i < text.length()) {
                float y = getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2;
                canvas.drawText(text, i, i + 1, left + cell / 2 - pad, y, textPaint);
            }
        }
    }

    /** Draws one cell's frame: an underline here. */
    protected void drawCell(Canvas canvas, float left, float top, float right, float bottom) {
        canvas.drawLine(left, bottom, right, bottom, cellPaint);
    }
}
