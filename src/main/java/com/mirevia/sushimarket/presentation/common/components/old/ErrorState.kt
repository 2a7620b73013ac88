/*
 * Draws a rounded, tappable error card with a refresh icon, a heading and a message line, and
 * tapping anywhere on it calls onRetry. The second overload takes a Paging LoadState.Error and
 * reads a localized text from a PagingException's network error when there is one. It then hands
 * off to the first overload, which shows a default string when the message is empty.
 */
package com.mirevia.sushimarket.presentation.common.components.old

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.exceptions.PagingException
import com.mirevia.sushimarket.data.api.errorHandling.getMessage
import com.mirevia.sushimarket.presentation.resources.AppColors
import com.mirevia.sushimarket.presentation.resources.AppTypography
import com.mirevia.sushimarket.presentation.resources.spacingLarge
import com.mirevia.sushimarket.presentation.resources.spacingMedium

@Composable
fun ErrorState(
    modifier: Modifier = Modifier,
    message: String = "",
    onRetry: () -> Unit = {},
) {
    // The interaction source is remembered so it survives recomposition, and with indication =
    // null a tap runs onRetry without showing a ripple.
    val clickable = remember { MutableInteractionSource() }
    // Modifier order matters here. The 32dp padding comes before clip and background, so it acts
    // as an outer margin, while the spacingLarge padding comes after the background and spaces the
    // content inside the card. Putting clickable last makes the whole padded card the tap target.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(32.dp)
                .clip(RoundedCornerShape(28.dp))
                .background(AppColors.neutral_400_background)
                .padding(spacingLarge)
                .clickable(
                    interactionSource = clickable,
                    indication = null,
                    onClick = { onRetry() },
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_refresh_new),
            contentDescription = "",
            tint = AppColors.neutral_800,
        )
        Spacer(Modifier.height(spacingMedium))
        Text(
            text = stringResource(id = R.string.refresh_part_1),
            style = AppTypography.h2Medium,
        )
        Spacer(Modifier.height(spacingMedium))
        // An empty message, which is also the default, shows the refresh_part_2 text instead.
        Text(
            text = message.ifEmpty { stringResource(id = R.string.refresh_part_2) },
            style = AppTypography.bodySmallRegular,
        )
    }
}

@Composable
fun ErrorState(
    modifier: Modifier = Modifier,
    loadState: LoadState.Error,
    onRetry: () -> Unit,
) {
    // This is null when the error is not a PagingException or has no networkError. orEmpty then
    // turns it into "", which makes the card fall back to its default text.
    val message =
        (loadState.error as? PagingException)?.let {
            it.networkError?.getMessage(LocalContext.current)
        }
    ErrorState(
        modifier = modifier,
        message = message.orEmpty(),
        onRetry = onRetry,
    )
}

@Composable
fun ErrorStatePreview() {
    // Uses every default, so it shows both resource texts and a retry that does nothing.
    ErrorState()
}
