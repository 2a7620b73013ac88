/*
 * Response whose Result payload is one StoreOutput read from the JSON key value.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.StoreOutput;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class GetStoreByIdMethodResponse extends ServerResponse<GetStoreByIdMethodResponse.Result> {

    public static class Result {

        @SerializedName("value")
        StoreOutput value;

        public StoreOutput getValue() {
            return value;
        }

        /**
         * Sets the single value field that getValue returns.
         */
        public void setValues(StoreOutput value) {
            this.value = value;
        }
    }
}
