/*
 * Wraps the nearest-cities reply: the values key becomes a CityOutput array, returned in the order
 * the server sent it, or null when the key is missing.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.CityOutput;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class GetNearestCitiesMethodResponse extends ServerResponse<GetNearestCitiesMethodResponse.Result> {

    /**
     * Cities nearest first.
     */
    public static class Result {
        @SerializedName("values")
        CityOutput[] values;

        public CityOutput[] getValues() {
            return values;
        }
    }
}
