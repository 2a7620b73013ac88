package com.mirevia.sushimarket.core.schemas.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the older findAddressByStrings call: a typed address looked up in a city.
 */
public class FindAddressByStringMethodRequest {
    @SerializedName("cityId")
    String cityId;

    @SerializedName("string")
    String string;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setString(String string) {
        this.string = string;
    }
}
