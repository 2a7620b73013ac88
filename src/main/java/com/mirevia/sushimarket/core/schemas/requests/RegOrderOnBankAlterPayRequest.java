/*
 * Holds four Gson-mapped strings with plain getters and setters that copy nothing and check
 * nothing, so any field not set stays null.
 */
package com.mirevia.sushimarket.core.schemas.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the regOrderOnBankAlterPay call: the order, the platform and the link the bank returns to.
 */
public class RegOrderOnBankAlterPayRequest {
    @SerializedName("session")
    String session;

    @SerializedName("orderId")
    String orderId;

    /**
     * Free-form platform string; no list of values is enforced here.
     */
    @SerializedName("os")
    String os;

    /**
     * Stored exactly as given; the class neither builds nor validates the link.
     */
    @SerializedName("deeplink")
    String deeplink;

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

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }
}
