package com.mirevia.sushimarket.core.extensions

import android.text.InputFilter
import android.view.View
import android.widget.EditText

import com.mirevia.sushimarket.views.TouchDelegateComposite

import tech.telvimex.sbp.model.BankDictionary

fun View.increaseTouchArea(paddingToAddInDP: Int) {
    val view = this
    // Throws if the view has no parent or the parent is not a View.
    val viewParent = view.parent as View
    TouchDelegateComposite.expandClickArea(
        view,
        viewParent,
        paddingToAddInDP
    )
}

val EditText.maxLength: Int
    get() {
        for (filter in this.filters) {
            if (filter is InputFilter.LengthFilter) {
                return (filter).max
            }
        }
        // 0 means no LengthFilter is set. It does not mean a zero limit.
        return 0
    }

fun List<String>.getOrEmpty(index: Int): String = if (index in  this.indices) this[index] else ""

fun List<BankDictionary>.sortedBanksWithPreviously(prevBankNames: List<String>?): List<BankDictionary> {
    return if (!prevBankNames.isNullOrEmpty()) {
        // Previously used banks come first in prevBankNames order. All others share the key size
        // and keep their order.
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
