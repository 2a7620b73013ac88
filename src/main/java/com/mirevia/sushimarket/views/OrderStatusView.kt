/*
 * Draws a circular order-progress indicator: a white disc, a red arc from 12 o'clock whose length
 * follows the order status, and a status icon in the centre. changeStatus stores the status and
 * invalidates. onDraw then maps the status through getProgress to the arc length and through
 * getImage to an icon rendered from a vector resource. The paints are reused between draws, while
 * the gradient and the icon bitmap are built anew on each draw.
 */
package com.mirevia.sushimarket.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.enumerations.OrderStatus
import kotlin.math.cos
import kotlin.math.sin

class OrderStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paintCircle = Paint(Paint.ANTI_ALIAS_FLAG)
    private val paintBitmap = Paint(Paint.ANTI_ALIAS_FLAG)
    private val paintLine = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Until changeStatus is called, the view draws as WAITING_FOR_FILLING: a quarter arc with the
     * accepted icon.
     */
    private var status = OrderStatus.WAITING_FOR_FILLING

    fun changeStatus(status: OrderStatus) {
        this.status = status
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Центр
        val centerX = width / 2f
        val centerY = height / 2f

        // Радиус окружности
        val radius = width.coerceAtMost(height) / 2f

        // Расчет прогресса и угла
        val progress = getProgress(status)
        // For example, COOKING gives 50, so 0.5 × 360 = 180 degrees, which is a half circle drawn
        // clockwise from the top.
        val sweepAngle = (progress / 100f) * 360f // угол в зависимости от прогресса

        // Рисуем белый фон для всего круга
        paintCircle.color = Color.WHITE
        canvas.drawCircle(centerX, centerY, radius, paintCircle)

        // Настройка Paint для линии
        paintLine.strokeWidth = 6f // Толщина линии
        paintLine.style = Paint.Style.STROKE // Линия не заполненная
        paintLine.strokeCap = Paint.Cap.ROUND // Закругленные края

        // Создаем LinearGradient для линии
        val startAngleRad = Math.toRadians(-90.0) // Начальная точка (12 часов)
        val endAngleRad = Math.toRadians(-90.0 + sweepAngle.toDouble()) // Конечная точка

        // Стартовая точка градиента
        val startX = centerX + radius * cos(startAngleRad).toFloat()
        val startY = centerY + radius * sin(startAngleRad).toFloat()

        // Конечная точка градиента — смещаем на sweepAngle
        val endX = centerX + radius * cos(endAngleRad).toFloat()
        val endY = centerY + radius * sin(endAngleRad).toFloat()

        // Создаем линейный градиент с шейдером
        val gradient = LinearGradient(
            startX, startY,
            endX, endY,
            Color.TRANSPARENT,  // Прозрачный
            Color.RED,    // Красный
            Shader.TileMode.CLAMP
        )

        // Применяем градиент к Paint
        paintLine.shader = gradient

        // Рисуем линию (дугу) с градиентом
        canvas.drawArc(
            centerX - radius + paintLine.strokeWidth / 2,
            centerY - radius + paintLine.strokeWidth / 2,
            centerX + radius - paintLine.strokeWidth / 2,
            centerY + radius - paintLine.strokeWidth / 2,
            -90f,
            sweepAngle,
            false,
            paintLine
        )

        // Получаем изображение для статуса
        val bitmap = getImage(status)

        // The icon is drawn at its own pixel size, unscaled and centred. Statuses without an icon
        // draw only the disc and the arc.
        if (bitmap != null) {
            // Рисуем изображение в центре круга
            canvas.drawBitmap(
                bitmap,
                centerX - bitmap.width / 2f,
                centerY - bitmap.height / 2f,
                paintBitmap
            )
        }
    }

    /**
     * Completed, cancelled and NONE orders get 0, which gives a zero sweep. Delivery by courier
     * fills the whole circle.
     */
    private fun getProgress(status: OrderStatus): Float {
        return when (status) {
            OrderStatus.WAITING_FOR_FILLING, OrderStatus.NEW, OrderStatus.WAITING_FOR_SHOP_CONFIRMATION, OrderStatus.CONFIRMED_BY_SHOP, OrderStatus.WAITING_FOR_PAYMENT -> {
                25f
            }
            OrderStatus.COOKING -> {
                50f
            }
            OrderStatus.WAITING_FOR_COURIER, OrderStatus.COOKED -> {
                75f
            }
            OrderStatus.COURIER_DELIVERS_AN_ORDER -> {
                100f
            }
            OrderStatus.COMPLETED, OrderStatus.CANCELED, OrderStatus.NONE -> 0f

        }
    }

    private fun getImage(orderStatus: OrderStatus): Bitmap? {
        val resImage = when (orderStatus) {
            OrderStatus.WAITING_FOR_FILLING, OrderStatus.NEW, OrderStatus.WAITING_FOR_SHOP_CONFIRMATION, OrderStatus.CONFIRMED_BY_SHOP -> {
                R.drawable.ic_status_accepted
            }
            OrderStatus.WAITING_FOR_PAYMENT -> {
                R.drawable.ic_status_payment_waiting
            }
            OrderStatus.COOKING -> {
                R.drawable.ic_status_cooking
            }
            OrderStatus.WAITING_FOR_COURIER, OrderStatus.COOKED -> {
                R.drawable.ic_status_cooked
            }
            OrderStatus.COURIER_DELIVERS_AN_ORDER -> {
                R.drawable.ic_status_sent
            }
            // -1 marks a status with no icon and is checked just below.
            OrderStatus.COMPLETED, OrderStatus.CANCELED, OrderStatus.NONE -> -1
        }
        // Для статусов без изображения ресурса нет
        if (resImage == -1) return null
        return vectorToBitmap(resImage)
    }

    // Конвертируем векторный ресурс в Bitmap
    private fun vectorToBitmap(vectorResId: Int): Bitmap? {
        // Returns null when the resource cannot be loaded. The bitmap takes the drawable's
        // intrinsic size, and setBounds makes the drawable fill all of it.
        val drawable: Drawable = ContextCompat.getDrawable(context, vectorResId) ?: return null
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
}
