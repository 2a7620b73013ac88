package tech.galdania.uicomponents.segmentedButton

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A row of [SegmentedButton]s of which one is chosen; a tap on another reports its position.
 */
class SegmentedButtonGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    fun interface OnPositionChangedListener {
        fun onPositionChanged(position: Int)
    }

    var position: Int = 0
        private set

    private var listener: OnPositionChangedListener? = null

    init {
        orientation = HORIZONTAL
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (child is SegmentedButton) {
            child.setOnClickListener { if (isEnabled) setPosition(indexOfChild(child), true) }
            child.isSelected = indexOfChild(child) == position
        }
    }

    fun setOnPositionChangedListener(listener: OnPositionChangedListener?) {
        this.listener = listener
    }

    /**
     * Marks the button at [position] as chosen and reports it, also when it was chosen already (the
     * hosts' presenters skip a type they have; the map screen takes its first type from here).
     * [animated] is accepted for the callers' form; the change shows at once.
     */
    fun setPosition(position: Int, animated: Boolean) {
        this.position = position
        for (i in 0 until childCount) getChildAt(i).isSelected = i == position
        listener?.onPositionChanged(position)
    }


    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        for (i in 0 until childCount) getChildAt(i).isEnabled = enabled
    }
}
