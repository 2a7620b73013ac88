/*
 * Types the stores-by-city reply, with values read into a list of StoreOutput.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.StoreOutput;
import com.mirevia.sushimarket.data.api.ServerResponse;

import java.util.List;

public class GetStoresByCityIdResponse extends ServerResponse<GetStoresByCityIdResponse.Result> {
    public static class Result {

        /**
         * Holds StoreOutput, whereas GetStoresResponse holds Store, so store lists from the two
         * replies have different element types.
         */
        @SerializedName("values")
        List<StoreOutput> values;

        public List<StoreOutput> getValues() {
            return values;
        }

        public void setValues(List<StoreOutput> values) {
            this.values = values;
        }
    }
}
