/*
 * Shows and hides the soft keyboard through InputMethodManager. A null context, or one that yields
 * no such service, makes either call return without doing anything.
 */
package com.mirevia.sushimarket.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardHelper {

    fun hideKeyboard(context: Context?, view: View) {
        val manager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Opens the keyboard for whichever view has focus.
     */
    fun showKeyboard(context: Context?) {
        val manager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
        @Suppress("DEPRECATION")
        manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }
}
