/*
 * Request body pairing a session and order id with a token and a save-card flag, each under its
 * @SerializedName key.
 */
package com.mirevia.sushimarket.core.schemas.requests;

import com.google.gson.annotations.SerializedName;

public class RegOrderOnBankRequest {

    @SerializedName("session")
    String session;

    @SerializedName("orderId")
    String orderId;

    @SerializedName("token")
    String token;

    /**
     * Primitive boolean, so it reads false until setNeededSaveCard is called and can never be
     * null, unlike the String fields beside it.
     */
    @SerializedName("neededSaveCard")
    boolean neededSaveCard;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public boolean isNeededSaveCard() {
        return neededSaveCard;
    }

    public void setNeededSaveCard(boolean neededSaveCard) {
        this.neededSaveCard = neededSaveCard;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
