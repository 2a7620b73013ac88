package com.mirevia.sushimarket.utils

import android.util.Patterns

object TextHelper {

    /**
     * True for text shaped like an e-mail address, e.g. "name@example.com".
     */
    @JvmStatic
    fun isEmailValid(email: CharSequence?): Boolean =
        !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
