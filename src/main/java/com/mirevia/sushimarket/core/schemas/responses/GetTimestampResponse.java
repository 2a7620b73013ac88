/*
 * Types the timestamp reply, reading the value key into a boxed Long.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class GetTimestampResponse extends ServerResponse<GetTimestampResponse.Result> {

    public static class Result {

        /**
         * Boxed so a missing key stays null; the unit of the number is not stated here.
         */
        @SerializedName("value")
        Long value;

        public Long getValue() {
            return value;
        }

        public void setValue(Long value) {
            this.value = value;
        }
    }
}
