/*
 * Types the store-list reply, reading values into a list of Store.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.Store;
import com.mirevia.sushimarket.data.api.ServerResponse;

import java.util.List;

public class GetStoresResponse extends ServerResponse<GetStoresResponse.Result> {

    public static class Result {

        /**
         * No setter exists, so only Gson fills this field, and it is null when the key is absent.
         */
        @SerializedName("values")
        List<Store> values;

        public List<Store> getValues() {
            return values;
        }
    }
}
