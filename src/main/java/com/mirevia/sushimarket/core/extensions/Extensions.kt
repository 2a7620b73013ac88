/*
 * Helpers for EditText length limits, safe list indexing and ordering banks by earlier use.
 */
package com.mirevia.sushimarket.core.extensions

import android.text.InputFilter
import android.widget.EditText

import tech.telvimex.sbp.model.BankDictionary

// increaseTouchArea and the maxLength property live in View.kt; this is the function form
// CardPaymentActivity calls.
fun EditText.getMaxLength(): Int {
    // Returns the max of the first LengthFilter found, or 0 when there is none.
    for (filter in this.filters) {
        if (filter is InputFilter.LengthFilter) {
            return (filter).max
        }
    }
    return 0
}

/**
 * An out-of-range index yields an empty string instead of throwing.
 */
fun List<String>.getOrEmpty(index: Int): String = if (index in  this.indices) this[index] else ""

fun List<BankDictionary>.sortedBanksWithPreviously(prevBankNames: List<String>?): List<BankDictionary> {
    return if (!prevBankNames.isNullOrEmpty()) {
        // Earlier-used banks lead in prevBankNames order, and the rest share rank size, so the
        // stable sort keeps their order; for example, prev [B, A] turns [A, C, B] into [B, A, C].
        sortedWith(compareBy { bankDictionary ->
            if (prevBankNames.contains(bankDictionary.bankName)) {
                prevBankNames.indexOf(bankDictionary.bankName)
            } else {
                this.size
            }
        })
    } else {
        this
    }
}
