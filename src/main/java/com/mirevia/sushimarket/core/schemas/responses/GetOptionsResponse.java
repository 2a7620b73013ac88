/*
 * Types the options reply, reading the values key into a GetOptionOutput array.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.GetOptionOutput;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class GetOptionsResponse extends ServerResponse<GetOptionsResponse.Result> {

    public static class Result {
        /**
         * A plain array with no null guard, so callers iterating it must check for a missing key
         * first.
         */
        @SerializedName("values")
        GetOptionOutput[] values;

        public GetOptionOutput[] getValues() {
            return values;
        }

        public void setValues(GetOptionOutput[] values) {
            this.values = values;
        }
    }
}
