/*
 * Gson request body with a session string and an integer shopId, written under the keys "session"
 * and "shopId". Both are set and read through plain accessors.
 */
package com.mirevia.sushimarket.core.schemas.requests;

import com.google.gson.annotations.SerializedName;

public class GetCookingTimeRequest {

    @SerializedName("session")
    String session;

    @SerializedName("shopId")
    Integer shopId;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }
}
