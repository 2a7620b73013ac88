/*
 * Maps each OrderPaymentType to the label, optional description and icon shown for it, and marks
 * which types are paid online. The when blocks without an else are exhaustive, so adding an enum
 * value requires new branches here.
 */
package com.mirevia.sushimarket.core.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.enumerations.OrderPaymentType

fun OrderPaymentType.getText(context: Context): String {
    return when (this) {
        OrderPaymentType.CASH -> context.getString(R.string.cash)
        OrderPaymentType.CARD -> context.getString(R.string.card)
        OrderPaymentType.CARD_ONLINE -> context.getString(R.string.pay_with_new_card)
        OrderPaymentType.SBER_PAY -> context.getString(R.string.sber_pay)
        OrderPaymentType.SBP -> context.getString(R.string.payment_via_sbp)
    }
}

fun OrderPaymentType.getDescription(context: Context): String {
    return when (this) {
        // Only SBP has a description. Every other type gets an empty string rather than null.
        OrderPaymentType.SBP -> context.getString(R.string.sbp_description)
        else -> ""
    }
}

fun OrderPaymentType.getDrawable(context: Context): Drawable? {
    return when (this) {
        OrderPaymentType.CASH -> ContextCompat.getDrawable(context, R.drawable.ic_cash)
        OrderPaymentType.CARD -> ContextCompat.getDrawable(context, R.drawable.ic_card)
        OrderPaymentType.CARD_ONLINE -> ContextCompat.getDrawable(context, R.drawable.ic_online)
        OrderPaymentType.SBER_PAY -> ContextCompat.getDrawable(context, R.drawable.ic_logo_sber_pay)
        OrderPaymentType.SBP -> ContextCompat.getDrawable(context, R.drawable.ic_logo_with_text_sbp)
    }
}

/**
 * CARD_ONLINE, SBER_PAY and SBP count as online. CASH and CARD are the only types that do not.
 */
val OrderPaymentType.isOnlinePayment get() = this == OrderPaymentType.SBER_PAY || this == OrderPaymentType.SBP || this == OrderPaymentType.CARD_ONLINE
