package com.mirevia.sushimarket.presentation.resources

import androidx.compose.ui.unit.dp

/**
 * Spacing steps of 8 dp: 8, 16 and 24.
 */
val SpacingSmall = 8.dp

val SpacingMedium = 16.dp

val SpacingLarge = 24.dp
