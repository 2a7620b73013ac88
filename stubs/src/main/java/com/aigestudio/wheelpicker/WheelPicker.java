// Stand-in for com.aigestudio.wheelpicker.WheelPicker (not served): a vertical wheel of text items.
// Dragging scrolls it; on release it settles on the nearest item and reports it to the listener.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<?> data = new ArrayList<>();
    private int current;
    private float dragOffset;
    private float lastY;
    private boolean curved;
    private boolean curtain;
    private int curtainColor = 0x22000000;
    private int itemTextColor = Color.DKGRAY;
    private int selectedItemTextColor = Color.BLACK;
    private OnItemSelectedListener listener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : data;
        current = Math.max(0, Math.min(current, this.data.size() - 1));
        invalidate();
    }

    public List<?> getData() {
        return data;
    }

    public void setSelectedItemPosition(int position) {
        current = Math.max(0, Math.min(position, data.size() - 1));
        dragOffset = 0;
        invalidate();
    }

    public int getCurrentItemPosition() {
        return current;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCurved(boolean curved) {
        this.curved = curved;
        invalidate();
    }

    public void setCurtain(boolean curtain) {
        this.curtain = curtain;
        invalidate();
    }

    public void setCurtainColor(int color) {
        curtainColor = color;
        invalidate();
    }

    public void setItemTextColor(int color) {
        itemTextColor = color;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        invalidate();
    }

    private float itemHeight() {
        return paint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (paint.getTextSize() * 5), widthMeasureSpec);
        int height = resolveSize((int) (itemHeight() * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        if (curtain) {
            paint.setColor(curtainColor);
            canvas.drawRect(0, centerY - h / 2, getWidth(), centerY + h / 2, paint);
        }
        float baseSize = paint.getTextSize();
        for (int i = 0; i < data.size(); i++) {
            float y = centerY + (i - current) * h + dragOffset;
            if (y < -h || y > getHeight() + h) continue;
            float distance = Math.abs(y - centerY) / (getHeight() / 2f);
            // Curved here only shrinks the text as it moves away from the centre. The library
            // draws the items rotated, as on a 3D wheel.
            float scale = curved ? (float) Math.max(0.3, Math.cos(Math.min(distance, 1f) * Math.PI / 2.5)) : 1f;
            paint.setTextSize(baseSize * scale);
            paint.setColor(i == current && dragOffset == 0 ? selectedItemTextColor : itemTextColor);
            canvas.drawText(String.valueOf(data.get(i)), getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
        paint.setTextSize(baseSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the wheel jumps straight to the nearest item and never flings. The
                // library keeps scrolling with the fling speed and animates the settling.
                int target = Math.round(current - dragOffset / itemHeight());
                target = Math.max(0, Math.min(target, data.size() - 1));
                boolean changed = target != current;
                setSelectedItemPosition(target);
                if (changed) onItemSelected();
                performClick();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Called when a drag settles on another item; subclasses keep their own value in step first. */
    protected void onItemSelected() {
        if (listener != null) listener.onItemSelected(this, data.get(current), current);
    }
}
