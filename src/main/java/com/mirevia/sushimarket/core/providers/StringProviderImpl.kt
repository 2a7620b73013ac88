/*
 * Resolves each id through the injected Context; an unknown id throws Resources.NotFoundException.
 */
package com.mirevia.sushimarket.core.providers

import android.content.Context
import javax.inject.Inject

class StringProviderImpl @Inject constructor(private val context: Context) : StringProvider {
    override fun getString(id: Int): String = context.getString(id)
}
