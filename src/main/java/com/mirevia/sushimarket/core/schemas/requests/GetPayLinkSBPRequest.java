package com.mirevia.sushimarket.core.schemas.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the getPayLinkSBP call: the order to pay through the fast payment system.
 */
public class GetPayLinkSBPRequest {
    @SerializedName("session")
    String session;

    @SerializedName("orderId")
    String orderId;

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
}
