/*
 * Three shared spacing values in dp, rising in steps of 8: 8, 16 and 24.
 */
package com.mirevia.sushimarket.presentation.resources

import androidx.compose.ui.unit.dp

val spacingSmall = 8.dp

val spacingMedium = 16.dp

val spacingLarge = 24.dp
