/*
 * Response whose Result payload carries one CityOutput read from the JSON key value, not an array.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.CityOutput;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class GetCityByIdMethodResponse extends ServerResponse<GetCityByIdMethodResponse.Result> {

    public static class Result {

        @SerializedName("value")
        CityOutput value;

        public CityOutput getValue() {
            return value;
        }

        /**
         * Writes the single value field that getValue reads.
         */
        public void setValues(CityOutput value) {
            this.value = value;
        }
    }


}
