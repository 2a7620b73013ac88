/*
 * Reads feedback screen arguments from an optional Bundle, falling back to null, -1 or false when
 * the bundle or its key is missing.
 */
package com.mirevia.sushimarket.presentation.screens.feedback

import android.os.Bundle
import com.mirevia.sushimarket.core.schemas.Order

object FeedbackArgsMapper {
    fun orderFromBundle(bundle: Bundle?): Order? {
        val serializable = bundle?.getSerializable("order")
        return serializable as? Order
    }

    fun ratingFromBundle(bundle: Bundle?): Float {
        return bundle?.getFloat("rate", -1.0f) ?: -1.0f
    }

    fun fromPushFromBundle(bundle: Bundle?): Boolean {
        return bundle?.getBoolean("from_push", false) ?: false
    }
}
