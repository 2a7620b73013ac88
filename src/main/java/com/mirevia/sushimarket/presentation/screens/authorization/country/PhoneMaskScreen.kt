/*
 * Shows phone masks as a scrolling list of selectable rows and passes the tapped mask to the
 * caller. A row is highlighted when its countryCode matches the selected mask's, so the match does
 * not depend on object identity. The caller owns the selection, so the highlight moves only when
 * it passes a new selectedMask after onClick.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.country

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.mirevia.sushimarket.core.schemas.Mask
import com.mirevia.sushimarket.presentation.resources.AppTheme
import com.mirevia.sushimarket.presentation.screens.authorization.country.components.PhoneMaskItem

@Composable
fun PhoneMaskScreen(
    modifier: Modifier = Modifier,
    masks: List<Mask>,
    selectedMask: Mask,
    onClick: (Mask) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
    ) {
        LazyColumn {
            // Rows are keyed by countryCode, so each countryCode must be unique in the list,
            // because Compose rejects duplicate lazy keys. Every row but the last gets a divider:
            // with six masks, indices 0 to 4 show one and index 5 does not. An empty list renders
            // nothing.
            itemsIndexed(
                items = masks,
                key = { _, item -> item.countryCode }
            ) { index, mask ->
                PhoneMaskItem(
                    mask = mask,
                    isSelected = mask.countryCode == selectedMask.countryCode,
                    showDivider = index != masks.size - 1,
                    onClick = { onClick(mask) }
                )
            }
        }
    }
}

@Preview
@Composable
fun PhoneMaskScreenPreview() {
    // Two entries share code "+7" but differ in countryCode, so their keys stay unique.
    val masks = listOf(
        Mask().apply {
            countryCode = "ru"
            code = "+7"
            name = "Россия"
            mask = "___ ___-__-__"
            flagImageUnicode = "\uD83C\uDDF7\uD83C\uDDFA"
        },
        Mask().apply {
            countryCode = "kz"
            code = "+7"
            name = "Казахстан"
            mask = "___ ___-__-__"
            flagImageUnicode = "\uD83C\uDDF0\uD83C\uDDFF"
        },
        Mask().apply {
            countryCode = "tr"
            code = "+90"
            name = "Турция"
            mask = "___ ___-__-__"
            flagImageUnicode = "\uD83C\uDDF9\uD83C\uDDF7"
        },
        Mask().apply {
            countryCode = "by"
            code = "+375"
            name = "Беларусь"
            mask = "__ ___-__-__"
            flagImageUnicode = "\uD83C\uDDE7\uD83C\uDDFE"
        },
        Mask().apply {
            countryCode = "uk"
            code = "+380"
            name = "Украина"
            mask = "__ ___-__-__"
            flagImageUnicode = "\uD83C\uDDFA\uD83C\uDDE6"
        },
        Mask().apply {
            countryCode = "uz"
            code = "+998"
            name = "Узбекистан"
            mask = "__ ___-__-__"
            flagImageUnicode = "\uD83C\uDDFA\uD83C\uDDFF"
        },
    )
    AppTheme {
        // The preview selects the first mask, and its empty onClick leaves the highlight fixed.
        PhoneMaskScreen(masks = masks, selectedMask = masks[0]) { }
    }
}
