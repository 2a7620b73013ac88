/*
 * Gson request body carrying one city identifier, serialized under the JSON key "cityId".
 */
package com.mirevia.sushimarket.core.schemas.requests;

import com.google.gson.annotations.SerializedName;

public class GetDeliveryZonesMethodRequest {

    @SerializedName("cityId")
    String cityId;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
