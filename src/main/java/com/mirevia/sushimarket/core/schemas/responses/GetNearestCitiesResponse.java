/*
 * Types the nearest-cities reply, with values read into a CityOutput array.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.CityOutput;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class GetNearestCitiesResponse extends ServerResponse<GetNearestCitiesResponse.Result> {

    public static class Result {

        /**
         * Uses the same CityOutput type as the single-city lookup; the JSON array order is kept,
         * and a missing key leaves null.
         */
        @SerializedName("values")
        CityOutput[] values;

        public CityOutput[] getValues() {
            return values;
        }

        public void setValues(CityOutput[] values) {
            this.values = values;
        }
    }
}
