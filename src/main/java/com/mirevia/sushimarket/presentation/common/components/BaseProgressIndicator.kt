/*
 * Wraps the Material 3 CircularProgressIndicator with app defaults, a 2 dp stroke and the primary
 * color. Callers can override both.
 */
package com.mirevia.sushimarket.presentation.common.components

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.mirevia.sushimarket.presentation.resources.AppColors

@Composable
fun BaseProgressIndicator(
    modifier: Modifier = Modifier,
    strokeWidth: Dp = 2.dp,
    color: Color = AppColors.primary,
) {
    CircularProgressIndicator(modifier = modifier, color = color, strokeWidth = strokeWidth)
}
