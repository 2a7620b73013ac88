// Stand-in for net.cyrenor.mobile.payment.sdk.core.model.CardParams (the card-payment SDK, not
// served): a card and the order it pays. expiryMMYY is "MM/YY"; pubKey is the acquirer's RSA public
// key, base64 of its X.509 encoding.
package net.cyrenor.mobile.payment.sdk.core.model

data class CardParams(
    val mdOrder: String?,
    val pan: String?,
    val cvc: String?,
    val expiryMMYY: String?,
    val cardholder: String?,
    val pubKey: String?,
)
