/*
 * Response type whose ServerResponse payload is Result, a wrapper around the CityOutput array
 * found under the JSON key values.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.CityOutput;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class GetCitiesMethodResponse extends ServerResponse<GetCitiesMethodResponse.Result> {

    public static class Result {

        /**
         * Gson leaves this null when the key is missing from the result.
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
