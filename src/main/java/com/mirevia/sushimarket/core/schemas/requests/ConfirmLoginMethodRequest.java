package com.mirevia.sushimarket.core.schemas.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the older confirmLogin call: the phone and the code it received.
 */
public class ConfirmLoginMethodRequest {
    @SerializedName("phone")
    String phone;

    @SerializedName("smsCode")
    String smsCode;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
