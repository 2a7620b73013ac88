package com.mirevia.sushimarket.core.schemas.payment

/**
 * Card data typed in by the client, in the form the cryptogram drivers take (expDate "MM/yy").
 */
data class CardPaymentInfo(
    val cardNumber: String,
    val cardMonth: String,
    val cardYear: String,
    val cardCVC: String,
) {
    val number: String get() = cardNumber
    val expDate: String get() = "${cardMonth.padStart(2, '0')}/${cardYear.takeLast(2)}"
    val cvv: String get() = cardCVC
}
