/*
 * Derives display and numeric values from a phone Mask.
 */
package com.mirevia.sushimarket.core.extensions

import com.mirevia.sushimarket.core.schemas.Mask

val Mask.codeWithFlag: String
    get() {
        return "$flagImageUnicode $code"
    }

// Number of digit placeholders in the mask
val Mask.lengthOfNumber: Int
    get() {
        return this.mask.count { it == '_' }
    }

val Mask.codeNumber: String
    get() {
        // Keeps digits only, so a code of "+44" yields "44".
        return this.code.filter { it.isDigit() }
    }
