// Stand-in for com.addisonelliott.segmentedbutton.SegmentedButtonGroup (not served): a horizontal
// group whose children are the segments; a tap selects one and reports its position.
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SegmentedButtonGroup extends LinearLayout {

    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }

    private int position;
    private OnPositionChangedListener listener;

    public SegmentedButtonGroup(Context context) {
        this(context, null);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> {
            int index = indexOfChild(v);
            if (!isEnabled() || index == position) return;
            setPosition(index, true);
            if (listener != null) listener.onPositionChanged(index);
        });
        child.setSelected(indexOfChild(child) == position);
    }

    public int getPosition() {
        return position;
    }

    /** Selects a segment without reporting it. */
    public void setPosition(int position, boolean animate) {
        // The animate flag is ignored here and the selection moves at once. In the library,
        // passing true animates the change.
        this.position = position;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == position);
    }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) {
        this.listener = listener;
    }
}
