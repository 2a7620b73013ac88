/*
 * Gson request body pairing an order id with a payment type. The constructor stores the enum's
 * identifier string, so the JSON carries that text under "paymentType", and a null payment type
 * throws.
 */
package com.mirevia.sushimarket.core.schemas.requests;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.enumerations.OrderPaymentType;

/// Установка типа расчёта итогового заказа
public class SetOrderPaymentTypeRequest {

    @SerializedName("orderId")
    String orderId;

    @SerializedName("paymentType")
    String paymentType;

    public SetOrderPaymentTypeRequest(String orderId, OrderPaymentType paymentType) {
        this.orderId = orderId;
        this.paymentType = paymentType.getIdentifier();
    }
}
