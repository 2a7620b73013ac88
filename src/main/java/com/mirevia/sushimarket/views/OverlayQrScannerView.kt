/*
 * Dims the whole view except a rounded square window in the middle, and draws a frame drawable
 * around that window. onSizeChanged renders the dimmed layer with its cut-out into an offscreen
 * bitmap and wraps it in a shader, so onDraw only has to fill one rectangle and draw the frame.
 * Detaching recycles the bitmap, and reattaching a view that already has a size rebuilds it.
 */
package com.mirevia.sushimarket.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.dpToPx

class OverlayQrScannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val frameSize = 285.dpToPx(context)
    /**
     * The window is narrower than the frame by 10 dp converted to pixels, which leaves an equal
     * margin on each side under the frame drawable.
     */
    private val centerSquareSize = frameSize - 10.dpToPx(context)
    private val cornerRadius = 16.dpToPx(context).toFloat()

    private val overlayPaint = Paint().apply {
        color = Color.BLACK
        // Black at 200 out of 255 alpha, about 78% opaque.
        alpha = 200
    }

    private val clearPaint = Paint().apply {
        // CLEAR makes every pixel it touches fully transparent, which is what opens the window in
        // the dark layer.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private var maskBitmap: Bitmap? = null
    private var maskCanvas: Canvas? = null
    private val drawable = ContextCompat.getDrawable(context, R.drawable.frame_qr_code)
    private val maskPaint = Paint()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The mask is rebuilt only on the first size or on a real size change. The same-size call
        // from onAttachedToWindow still gets through because the bitmap is null at that point.
        if (maskBitmap == null || w != oldw || h != oldh) {
            maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            maskCanvas = Canvas(maskBitmap!!)
            maskCanvas!!.let {
                it.drawRect(0f, 0f, w.toFloat(), h.toFloat(), overlayPaint)

                // Centres the window. For a 1000-pixel-wide view and an 800-pixel window, left is
                // 100 and right is 900.
                val left = (w - centerSquareSize) / 2f
                val top = (h - centerSquareSize) / 2f
                val right = left + centerSquareSize
                val bottom = top + centerSquareSize
                it.drawRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, clearPaint)
            }

            val shader = BitmapShader(
                maskBitmap!!,
                Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP
            )
            maskPaint.shader = shader
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The shader maps the mask bitmap from the view's origin, and the bitmap has the view's
        // size, so one rectangle reproduces the whole mask.
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)
        drawable?.let {
            // Integer division keeps the bounds in whole pixels, centred on the same point as the
            // window.
            it.setBounds(
                (width - frameSize) / 2,
                (height - frameSize) / 2,
                (width + frameSize) / 2,
                (height + frameSize) / 2
            )
            it.draw(canvas)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // After a detach the mask is gone. Layout calls onSizeChanged only when the size changes,
        // so for a view that is already sized the call is made here by hand.
        if (maskBitmap == null && width > 0 && height > 0) {
            onSizeChanged(width, height, width, height)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the drawable's callback reference to this view. The drawable itself is kept and
        // drawn again after a reattach.
        drawable?.callback = null
        maskBitmap?.recycle()
        maskBitmap = null
        maskCanvas = null
        maskPaint.shader = null
    }
}
