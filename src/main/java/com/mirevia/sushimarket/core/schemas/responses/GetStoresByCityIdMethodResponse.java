/*
 * Response whose Result payload holds the StoreOutput array found under the JSON key values.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.StoreOutput;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class GetStoresByCityIdMethodResponse extends ServerResponse<GetStoresByCityIdMethodResponse.Result> {

    public static class Result {

        @SerializedName("values")
        StoreOutput[] values;

        public StoreOutput[] getValues() {
            return values;
        }

        /**
         * Replaces the array reference wholesale; the array passed in is stored without copying.
         */
        public void setValues(StoreOutput[] values) {
            this.values = values;
        }
    }
}
