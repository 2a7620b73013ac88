package com.mirevia.sushimarket.core.schemas.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the older getNearestCities calls: a position and, for the by-country call, the country's code.
 */
public class GetNearestCitiesMethodRequest {
    @SerializedName("latitude")
    Double latitude;

    @SerializedName("longitude")
    Double longitude;

    @SerializedName("codeString")
    String codeString;

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setCodeString(String codeString) {
        this.codeString = codeString;
    }
}
