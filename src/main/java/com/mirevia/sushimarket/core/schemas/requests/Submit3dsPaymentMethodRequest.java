/*
 * Holds five Gson-mapped strings set one by one. paRes and cRes sit side by side, and nothing here
 * makes a caller fill only one, so the unset one stays null.
 */
package com.mirevia.sushimarket.core.schemas.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the older submit3dsPayment calls: the bank's answer to a 3-D Secure check (PaRes for version 1, CRes for version 2).
 */
public class Submit3dsPaymentMethodRequest {
    @SerializedName("session")
    String session;

    @SerializedName("orderId")
    String orderId;

    /**
     * The uppercase key "MD" matches the field name; the field has a setter but no getter.
     */
    @SerializedName("MD")
    String MD;

    @SerializedName("paRes")
    String paRes;

    @SerializedName("cRes")
    String cRes;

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

    /**
     * Stores the value as given, with no decoding or checks.
     */
    public void setMD(String MD) {
        this.MD = MD;
    }

    public String getPaRes() {
        return paRes;
    }

    public void setPaRes(String paRes) {
        this.paRes = paRes;
    }

    public String getCRes() {
        return cRes;
    }

    public void setCRes(String cRes) {
        this.cRes = cRes;
    }
}
