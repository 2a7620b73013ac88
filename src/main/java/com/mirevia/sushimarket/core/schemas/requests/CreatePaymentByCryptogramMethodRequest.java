/*
 * Holds four Gson-mapped strings, each with a getter and a setter that read and write the field
 * directly. Nothing is checked or converted, so a field never set stays null.
 */
package com.mirevia.sushimarket.core.schemas.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the older createPaymentByCryptogram call: the card cryptogram for an order.
 */
public class CreatePaymentByCryptogramMethodRequest {
    /**
     * Package-private, so code in this package can also set it without the setter.
     */
    @SerializedName("session")
    String session;

    @SerializedName("orderId")
    String orderId;

    /**
     * Stored exactly as passed; this class neither builds nor checks the cryptogram.
     */
    @SerializedName("cryptogram")
    String cryptogram;

    @SerializedName("cardholderName")
    String cardholderName;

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

    public String getCryptogram() {
        return cryptogram;
    }

    public void setCryptogram(String cryptogram) {
        this.cryptogram = cryptogram;
    }

    public String getCardholderName() {
        return cardholderName;
    }

    public void setCardholderName(String cardholderName) {
        this.cardholderName = cardholderName;
    }
}
