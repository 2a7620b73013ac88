/*
 * Each label's string resource is resolved in composition with stringResource, so the text comes
 * from the current resources.
 */
package tech.galdania.designsystem.button

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tech.galdania.designsystem.R

/**
 * Common button labels.
 */
enum class ButtonTextRes(@StringRes private val resId: Int) {
    Save(R.string.button_save);

    @Composable
    fun text(): String = stringResource(resId)
}
