/*
 * Checks a string against Patterns.EMAIL_ADDRESS, requiring the whole string to match.
 */
package com.mirevia.sushimarket.core.extensions

import android.util.Patterns

fun String.isValidEmail(): Boolean { return Patterns.EMAIL_ADDRESS.matcher(this).matches() }
