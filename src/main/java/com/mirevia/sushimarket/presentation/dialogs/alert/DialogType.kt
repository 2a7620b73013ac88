/*
 * Selects which creation path AlertDialogBuilder.build() takes for a dialog.
 */
package com.mirevia.sushimarket.presentation.dialogs.alert

enum class DialogType {
    STANDARD,
    CONFIRM_PHONE,
    CONFIRM_CANCEL_DIALOG,
    LOADING
}
