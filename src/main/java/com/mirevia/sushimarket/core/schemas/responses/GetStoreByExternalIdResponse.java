/*
 * Types the single-store lookup reply, reading the value key into a StoreOutput.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.StoreOutput;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class GetStoreByExternalIdResponse extends ServerResponse<GetStoreByExternalIdResponse.Result> {

    public static class Result {

        @SerializedName("value")
        StoreOutput value;

        public StoreOutput getValue() {
            return value;
        }

        /**
         * Sets the single value field despite the plural name; Gson fills the field directly and
         * does not use this setter.
         */
        public void setValues(StoreOutput value) {
            this.value = value;
        }
    }


}
