/*
 * Draws a Material 3 top app bar with a title row on the left and caller-supplied actions on the
 * right. The title row holds the title text and, after it, an optional icon; a back arrow button
 * can sit in the navigation slot. One color tints the title text, the title icon and the back
 * arrow, while the bar's background follows the theme's background color. When onClick or
 * onBackClick is null, the title gets no click handling or the back button is left out.
 */
package com.mirevia.sushimarket.presentation.common.components.old

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.presentation.resources.AppColors
import com.mirevia.sushimarket.presentation.resources.AppTypography

/**
 * TopAppBar is an experimental Material 3 API, so this opt-in is needed to call it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SystemTopBar(
    title: String,
    painter: Painter? = null,
    onClick: (() -> Unit)? = null,
    onBackClick: (() -> Unit)? = null,
    color: Color = AppColors.neutral_800,
    actions: @Composable () -> Unit = {},
) {
    TopAppBar(
        title = {
            Row(
                modifier = onClick?.let { Modifier.clickable(onClick = it) } ?: Modifier,
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = title,
                    color = color,
                    style = AppTypography.h2Medium
                )
                // The icon follows the text with 4 dp between them, and its null
                // contentDescription makes it decorative for accessibility services.
                painter?.let {
                    Icon(
                        painter = it,
                        contentDescription = null,
                        tint = color
                    )
                }
            }
        },
        navigationIcon = {
            onBackClick?.let {
                // The test tag lets UI tests find the back button, which is only composed when
                // onBackClick is non-null.
                IconButton(onClick = onBackClick , modifier = Modifier.testTag("top_bar_button_back")) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_left),
                        contentDescription = "",
                        tint = color
                    )
                }
            }
        },
        actions = { actions() },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.background
        )
    )
}
