/*
 * Request body carrying a city id and an optional delivery flag, each written under its
 * @SerializedName key.
 */
package com.mirevia.sushimarket.core.schemas.requests;

import com.google.gson.annotations.SerializedName;

public class GetActionsMethodRequest {

    @SerializedName("cityId")
    String cityId;

    /**
     * Boxed Boolean, so the flag can be left null rather than defaulting to false.
     */
    @SerializedName("isForDelivery")
    Boolean isForDelivery;


    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public Boolean getIsForDelivery() {
        return isForDelivery;
    }

    public void setIsForDelivery(Boolean isForDelivery) {
        this.isForDelivery = isForDelivery;
    }
}
