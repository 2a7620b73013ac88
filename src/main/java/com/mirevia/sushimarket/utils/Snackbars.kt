/*
 * Builds long-duration snackbars. getError and showDarkSnackbar tint them through colored, which
 * sets the background colour and the shared text colour.
 */
package com.mirevia.sushimarket.utils

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.mirevia.sushimarket.R

object Snackbars {

    fun get(view: View, message: String): Snackbar =
        Snackbar.make(view, message, Snackbar.LENGTH_LONG)

    /**
     * Red, shown above anchorView when one is given.
     */
    fun getError(view: View, message: String, anchorView: View? = null): Snackbar =
        colored(view.context, view, message, R.color.snackbar_error_background).apply {
            // A null anchor clears any anchor, so the bar sits at the bottom.
            this.anchorView = anchorView
        }

    /**
     * Without a context (a detached fragment) nothing is shown.
     */
    fun showDarkSnackbar(context: Context?, view: View, message: String) {
        context ?: return
        // Only this method shows its bar itself; get and getError return theirs for the caller to
        // show.
        colored(context, view, message, R.color.snackbar_dark_background).show()
    }

    /**
     * background is a colour resource id, resolved against context.
     */
    private fun colored(context: Context, view: View, message: String, background: Int): Snackbar =
        get(view, message)
            .setBackgroundTint(ContextCompat.getColor(context, background))
            .setTextColor(ContextCompat.getColor(context, R.color.snackbar_text))
}
