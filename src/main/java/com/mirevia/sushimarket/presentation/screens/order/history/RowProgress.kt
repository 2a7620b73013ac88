/*
 * Centers a small progress indicator in a full-width row.
 */
package com.mirevia.sushimarket.presentation.screens.order.history

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mirevia.sushimarket.presentation.common.components.BaseProgressIndicator

/**
 * List footer shown while the next page of orders loads.
 */
@Composable
fun RowProgress() {
    // The 8dp vertical padding sets the row's height around the 24dp indicator, and fillMaxWidth
    // with center alignment keeps the indicator horizontally centered.
    Box(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), contentAlignment = Alignment.Center) {
        BaseProgressIndicator(modifier = Modifier.size(24.dp))
    }
}
