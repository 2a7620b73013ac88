/*
 * Pairs a button label with its click action; the Positive or Negative subtype decides which of
 * the dialog's two button slots it fills.
 */
package com.mirevia.sushimarket.presentation.dialogs.alert

/**
 * Positive/Negative button for dialog
 */

sealed class DialogButton {
    abstract val name: String
    abstract val action: DialogButtonClick

    data class Positive(
        override val name: String,
        override val action: DialogButtonClick
    ) : DialogButton()

    data class Negative(
        override val name: String,
        override val action: DialogButtonClick
    ) : DialogButton()
}
