/*
 * Write-only body of session and phone, both set through setters and read only by Gson; a field
 * never set stays null.
 */
package com.mirevia.sushimarket.core.schemas.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the older clientAccountRemove call.
 */
public class RemoveClientAccountMethodRequest {
    @SerializedName("session")
    String session;

    @SerializedName("phone")
    String phone;

    public void setSession(String session) {
        this.session = session;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
