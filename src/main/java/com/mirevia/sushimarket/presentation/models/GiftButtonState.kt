/*
 * Gift button states. Active and disabled add share the add label, while REMOVE uses the delete
 * label.
 */
package com.mirevia.sushimarket.presentation.models

import androidx.annotation.StringRes
import com.mirevia.sushimarket.R

enum class GiftButtonState {
    ADD, REMOVE, DISABLED_ADD;

    val isAdd get() = this == ADD
    val isRemove get() = this == REMOVE
    val isDisabledAdd get() = this == DISABLED_ADD
    val textRes @StringRes get() = when (this) {
        ADD, DISABLED_ADD -> R.string.activity_product_add_button
        REMOVE -> R.string.button_delete
    }
}
