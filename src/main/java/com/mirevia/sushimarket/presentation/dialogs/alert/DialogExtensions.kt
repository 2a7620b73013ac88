/*
 * Shows a standard dialog with an attention title, the given message and one OK button. The
 * button's click runs onClick, which does nothing by default, then closes the dialog.
 */
package com.mirevia.sushimarket.presentation.dialogs.alert

import android.app.AlertDialog
import android.content.Context

import com.mirevia.sushimarket.R

fun Context.showErrorDialog(message: String, onClick: () -> Unit = {}): AlertDialog {
    return AlertDialogFactory.show(
        context = this,
        title = getString(R.string.attention),
        message = message,
        positiveButton = DialogButton.Positive(
            name = getString(R.string.button_ok),
            action = DialogButtonClick(onClick)
        )
    )
}
