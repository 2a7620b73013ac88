/*
 * Typed result listing products: Gson parses the array under "values" into Result, the payload
 * type of ServerResponse.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.ProductOutput;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class GetProductsMethodResponse extends ServerResponse<GetProductsMethodResponse.Result> {

    public static class Result {

        /**
         * This is null, not an empty array, when the key is missing.
         */
        @SerializedName("values")
        ProductOutput[] values;

        public ProductOutput[] getValues() {
            return values;
        }

        public void setValues(ProductOutput[] values) {
            this.values = values;
        }
    }
}
