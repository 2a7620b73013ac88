/*
 * Reads the cooking time from a nested object, result.value.minutes, through two getters.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class GetCookingTimeResponse extends ServerResponse<GetCookingTimeResponse.Result> {

    /**
     * The store's current cooking time.
     */
    public static class Result {
        @SerializedName("value")
        Value value;

        public Value getValue() {
            return value;
        }
    }

    /**
     * Gson leaves minutes at 0 when its key is absent, and getValue returns null when value itself
     * is missing, so calling getMinutes on it without a check throws.
     */
    public static class Value {
        @SerializedName("minutes")
        int minutes;

        public int getMinutes() {
            return minutes;
        }
    }
}
