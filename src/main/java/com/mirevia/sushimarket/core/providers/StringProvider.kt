/*
 * Turns string resource ids into text, keeping callers free of Context.
 */
package com.mirevia.sushimarket.core.providers

import androidx.annotation.StringRes

interface StringProvider {
    fun getString(@StringRes id: Int): String
}
