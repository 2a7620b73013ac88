/*
 * Types the city lookup reply, reading the value key into a single CityOutput.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.CityOutput;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class GetCityByExternalIdResponse extends ServerResponse<GetCityByExternalIdResponse.Result> {

    public static class Result {

        @SerializedName("value")
        CityOutput value;

        public CityOutput getValue() {
            return value;
        }

        /**
         * Despite the plural name, this sets the single value field; Gson writes fields directly
         * and does not call it.
         */
        public void setValues(CityOutput value) {
            this.value = value;
        }
    }


}
