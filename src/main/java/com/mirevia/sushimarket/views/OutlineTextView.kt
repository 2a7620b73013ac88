/*
 * Draws a one-dp pill-shaped outline just inside the view's bounds in the current text colour,
 * then lets the text view draw its text on top.
 */
package com.mirevia.sushimarket.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text inside a rounded outline drawn in the text's own colour, as for a status badge.
 */
class OutlineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /**
     * Pixels per dp, so the stroke below is one dp wide on any screen.
     */
    private val density = resources.displayMetrics.density

    private val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = density
    }

    private val outline = RectF()

    override fun onDraw(canvas: Canvas) {
        // A stroke is centred on its path, so insetting by half its width keeps it from being
        // clipped at the edges.
        val inset = outlinePaint.strokeWidth / 2
        outline.set(inset, inset, width - inset, height - inset)
        outlinePaint.color = currentTextColor
        // A corner radius of half the height turns the short ends into semicircles.
        canvas.drawRoundRect(outline, height / 2f, height / 2f, outlinePaint)
        super.onDraw(canvas)
    }
}
