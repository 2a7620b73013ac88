/*
 * Wraps the Material 3 PullToRefreshBox with an indicator in the app's colors. The same state and
 * isRefreshing value go to both the box and its indicator, so the indicator follows the drag the
 * box tracks.
 */
package com.mirevia.sushimarket.presentation.common.components.old

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.mirevia.sushimarket.presentation.resources.AppColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PullToRefreshBoxOld(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // The state is remembered so the pull progress survives recomposition and is shared with the
    // indicator below.
    val state = rememberPullToRefreshState()
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        modifier = modifier,
        state = state,
        content = content,
        indicator = {
            PullToRefreshDefaults.Indicator(
                state = state,
                isRefreshing = isRefreshing,
                containerColor = AppColors.neutral_500,
                color = AppColors.neutral_700,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        },
    )
}
