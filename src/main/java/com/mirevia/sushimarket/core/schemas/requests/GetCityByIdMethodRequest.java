/*
 * Request body holding one city id, sent as JSON key cityId through Gson's @SerializedName
 * mapping.
 */
package com.mirevia.sushimarket.core.schemas.requests;

import com.google.gson.annotations.SerializedName;

public class GetCityByIdMethodRequest {

    @SerializedName("cityId")
    String cityId;


    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }


}
