/*
 * Has a single abstract method, so a lambda can be passed as DialogButtonClick { ... }.
 */
package com.mirevia.sushimarket.presentation.dialogs.alert

fun interface DialogButtonClick {
    fun onClick()
}
