/*
 * Holds one cityId kept as text rather than a number, which Gson writes under the key "cityId".
 */
package com.mirevia.sushimarket.core.schemas.requests;

import com.google.gson.annotations.SerializedName;

public class GetDeliveryZonesByCityRequest {

    @SerializedName("cityId")
    String cityId;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
