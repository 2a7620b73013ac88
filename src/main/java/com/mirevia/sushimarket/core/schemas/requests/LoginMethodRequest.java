package com.mirevia.sushimarket.core.schemas.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the older login call: the phone the code goes to.
 */
public class LoginMethodRequest {
    @SerializedName("phone")
    String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
