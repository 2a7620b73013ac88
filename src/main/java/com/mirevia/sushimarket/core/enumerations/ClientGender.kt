/*
 * Converts gender identifiers to entries while ignoring case, and supplies a localized display
 * name from string resources, which is empty for NONE.
 */
package com.mirevia.sushimarket.core.enumerations

import android.content.Context
import com.mirevia.sushimarket.R

enum class ClientGender(val identifier: String) {
    MALE("male"),
    FEMALE("female"),
    NONE("");

    fun getName(context: Context) = when (this) {
        MALE -> context.getString(R.string.male)
        FEMALE -> context.getString(R.string.female)
        NONE -> ""
    }

    companion object {
        @JvmStatic
        fun from(identifier: String?): ClientGender {
            // Case is ignored, so "MALE" maps to MALE; null or unknown text gives NONE.
            return entries.firstOrNull { it.identifier.equals(identifier, true) } ?: NONE
        }
    }
}
