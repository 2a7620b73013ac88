/*
 * Write-only body with session and city id, both set through setters. There are no getters, so
 * only Gson reads them back.
 */
package com.mirevia.sushimarket.core.schemas.requests;

import com.google.gson.annotations.SerializedName;

public class GetMyPromoCodeMethodRequest {

    @SerializedName("session")
    String session;

    @SerializedName("cityId")
    String cityId;

    public void setSession(String session) {
        this.session = session;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
