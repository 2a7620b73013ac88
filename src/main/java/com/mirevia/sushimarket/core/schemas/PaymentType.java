package com.mirevia.sushimarket.core.schemas;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.enumerations.OrderPaymentType;

/**
 * A payment type offered for an order.
 */
public class PaymentType {

    @SerializedName("type")
    String type;

    /**
     * Null for a type the app does not know.
     */
    public OrderPaymentType getType() {
        return OrderPaymentType.fromIdentifier(type);
    }
}
