/*
 * Maps payment-method identifier strings to enum values and converts them to the older
 * OrderPaymentType, where Google Pay has no counterpart and becomes null.
 */
package com.mirevia.sushimarket.core.enumerations

enum class OrderPaymentTypeNew(val identifier: String) {
    CASH("cash"),
    CARD("card"),
    CARD_ONLINE("cardOnline"),
    /**
     * Shares "cardOnline" with CARD_ONLINE, so from("cardOnline") finds CARD_ONLINE first and
     * never returns this value.
     */
    NEW_CARD_ONLINE("cardOnline"),
    GOOGLE_PAY("googlePay");

    companion object {
        /**
         * Returns null for a null identifier or one no value matches.
         */
        fun from(identifier: String?) = values().find { it.identifier == identifier }
    }

    val isCash: Boolean
        get() = this == CASH

    val isCard: Boolean
        get() = this == CARD

    val isCardOnline: Boolean
        get() = this == CARD_ONLINE

    val isNewCardOnline: Boolean
        get() = this == NEW_CARD_ONLINE

    val isGooglePay: Boolean
        get() = this == GOOGLE_PAY

    fun toOrderPaymentType() = when (this) {
        CASH -> OrderPaymentType.CASH
        CARD -> OrderPaymentType.CARD
        CARD_ONLINE -> OrderPaymentType.CARD_ONLINE
        NEW_CARD_ONLINE -> OrderPaymentType.CARD_ONLINE
        // the current OrderPaymentType has no Google Pay
        GOOGLE_PAY -> null
    }


}
