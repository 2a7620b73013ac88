/*
 * Builds a permission explanation dialog through AlertDialogFactory, passing cancel and
 * go-to-settings labels with one callback that toasts a permission-denied notice and one that
 * opens the app settings.
 */
package com.mirevia.sushimarket.presentation.dialogs

import android.app.AlertDialog
import android.content.Context
import android.widget.Toast
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.openAppSettings

object AlertDialogFactoryNew {
    fun showExplanationDialog(context: Context?, title: String, message: String): AlertDialog? {
        // A null context yields no dialog, so callers must handle a null result.
        context ?: return null
        return AlertDialogFactory.show(context,
            title,
            message,
            context.getString(R.string.button_cancel),
            context.getString(R.string.button_go_settings),
            { Toast.makeText(context, context.getString(R.string.permission_denied), Toast.LENGTH_SHORT).show() },
            { context.openAppSettings() }
        )
    }
}
