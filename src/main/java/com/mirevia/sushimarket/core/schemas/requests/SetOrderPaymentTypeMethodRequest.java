/*
 * Keeps the payment type as a string field and converts at the edges. The setter stores the enum's
 * identifier, and the getter maps the string back through fromIdentifier.
 */
package com.mirevia.sushimarket.core.schemas.requests;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.enumerations.OrderPaymentType;

/**
 * Body of the older setOrderPaymentType call. The payment type is sent as its identifier.
 */
public class SetOrderPaymentTypeMethodRequest {
    @SerializedName("session")
    String session;

    @SerializedName("orderId")
    String orderId;

    @SerializedName("paymentType")
    String paymentType;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public OrderPaymentType getPaymentType() {
        return OrderPaymentType.fromIdentifier(paymentType);
    }

    public void setPaymentType(OrderPaymentType paymentType) {
        // A null argument throws NullPointerException on getIdentifier, so this setter cannot
        // clear the field.
        this.paymentType = paymentType.getIdentifier();
    }
}
