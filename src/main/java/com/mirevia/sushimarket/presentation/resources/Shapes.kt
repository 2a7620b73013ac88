/*
 * One shared shape with all four corners rounded by 14 dp.
 */
package com.mirevia.sushimarket.presentation.resources

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

val imageCornerShape = RoundedCornerShape(14.dp)
