/*
 * Builds the JSON requests for Google Pay API version 2.0. The readiness check lists the accepted
 * cards without tokenization. The payment request adds CloudPayments tokenization for the given
 * public id and the transaction totals. Each request starts from a new base object, so no JSON is
 * shared between calls.
 */
package com.mirevia.sushimarket.screens.ordering

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import org.json.JSONArray
import org.json.JSONObject

/**
 * Google Pay requests of the ordering screen: cards tokenized for CloudPayments with the order's
 * public id.
 */
object PaymentsUtil {

    private fun baseRequest() = JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0)

    /**
     * Cards are accepted as PAN_ONLY or CRYPTOGRAM_3DS, on Mastercard or Visa.
     * tokenizationSpecification is added only when publicId is non-null, and isReadyToPay uses
     * that by passing null.
     */
    private fun cardPaymentMethod(publicId: String?) = JSONObject()
        .put("type", "CARD")
        .put("parameters", JSONObject()
            .put("allowedAuthMethods", JSONArray().put("PAN_ONLY").put("CRYPTOGRAM_3DS"))
            .put("allowedCardNetworks", JSONArray().put("MASTERCARD").put("VISA")))
        .apply {
            if (publicId != null) put("tokenizationSpecification", JSONObject()
                .put("type", "PAYMENT_GATEWAY")
                .put("parameters", JSONObject()
                    .put("gateway", "cloudpayments")
                    .put("gatewayMerchantId", publicId)))
        }

    fun createPaymentsClient(activity: Activity): PaymentsClient = PaymentsClient(activity)

    fun isReadyToPay(paymentsClient: PaymentsClient): Task<Boolean> =
        paymentsClient.isReadyToPay(IsReadyToPayRequest.fromJson(
            baseRequest().put("allowedPaymentMethods", JSONArray().put(cardPaymentMethod(null))).toString()))

    /**
     * [price] is a decimal string such as "1400.00", [currencyCode] an ISO code such as "RUB".
     */
    fun createTransaction(price: String, currencyCode: String): JSONObject = JSONObject()
        .put("totalPrice", price)
        .put("totalPriceStatus", "FINAL")
        .put("currencyCode", currencyCode)

    /**
     * transactionInfo is expected in the shape createTransaction returns; publicId becomes the
     * gatewayMerchantId that the token is issued for.
     */
    fun createPaymentDataRequest(transactionInfo: JSONObject, publicId: String): PaymentDataRequest =
        PaymentDataRequest.fromJson(baseRequest()
            .put("allowedPaymentMethods", JSONArray().put(cardPaymentMethod(publicId)))
            .put("transactionInfo", transactionInfo)
            .toString())
}
