/*
 * Draws an order-status badge: a white circle with a red quarter-arc spinning around its edge and,
 * for most statuses, a red icon on top. StatusAnimatedIndicator stacks the spinner and the icon in
 * one Box at the same size. getImage picks the icon from the status, and a null result leaves only
 * the spinner. The rotation comes from an infinite transition and needs no state from the caller.
 */
package com.mirevia.sushimarket.presentation.screens.order.common

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.enumerations.OrderStatus
import com.mirevia.sushimarket.presentation.resources.AppColors

@Composable
fun StatusAnimatedIndicator(
    status: OrderStatus,
    modifier: Modifier = Modifier,
    size: Dp = 60.dp
) {
    Box(
        modifier = modifier
            .background(
                shape = CircleShape,
                color = AppColors.white
            )
            .size(size),
        contentAlignment = Alignment.TopStart
    ) {
        SlowCircularProgressIndicator(
            modifier = Modifier.size(size),
            color = AppColors.red,
            strokeWidth = 2.dp
        )
        // A null result, as for NONE, COMPLETED or CANCELED, skips the Icon; the 10.dp padding
        // keeps the icon inside the arc.
        getImage(status)?.let {
            Icon(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier
                    .size(size)
                    .padding(10.dp),
                tint = AppColors.red
            )
        }
    }
}

/**
 * Only the start angle animates while the sweep stays at 90 degrees, so the arc circles the canvas
 * once per durationMillis.
 */
@Composable
private fun SlowCircularProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    strokeWidth: Dp = 4.dp,
    durationMillis: Int = 3000
) {
    val infiniteTransition = rememberInfiniteTransition()
    // LinearEasing keeps the speed constant: with 3000 ms, at 750 ms the value is 90, so the arc
    // spans 90 to 180 degrees, measured clockwise from 3 o'clock. Restarting at 0 after 360 lands
    // on the same position.
    val angle = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = durationMillis,
                easing = LinearEasing
            )
        )
    )

    Canvas(modifier = modifier) {
        val sweepAngle = 90f

        // Reading angle.value inside the draw lambda means each frame triggers a redraw rather
        // than a recomposition.
        drawArc(
            color = color,
            startAngle = angle.value,
            sweepAngle = sweepAngle,
            useCenter = false,
            style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round)
        )
    }
}

/**
 * The when has no else branch, so every OrderStatus value must be mapped here for it to compile.
 */
private fun getImage(status: OrderStatus): Int? {
    return when (status) {
        OrderStatus.NONE,
        OrderStatus.WAITING_FOR_FILLING -> null

        OrderStatus.CONFIRMED_BY_SHOP,
        OrderStatus.NEW,
        OrderStatus.WAITING_FOR_SHOP_CONFIRMATION -> R.drawable.ic_status_accepted

        OrderStatus.COOKING -> R.drawable.ic_status_cooking

        OrderStatus.COOKED,
        OrderStatus.WAITING_FOR_COURIER -> R.drawable.ic_status_cooked

        OrderStatus.COURIER_DELIVERS_AN_ORDER -> R.drawable.ic_status_sent

        OrderStatus.WAITING_FOR_PAYMENT-> R.drawable.ic_status_payment_waiting

        OrderStatus.COMPLETED,
        OrderStatus.CANCELED -> null
    }
}
