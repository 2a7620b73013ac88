/*
 * Types the reply for products fetched by ids, reading values into a ProductOutput array.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.ProductOutput;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class GetProductsByIdsResponse extends ServerResponse<GetProductsByIdsResponse.Result> {

    public static class Result {

        /**
         * An array, unlike the List in GetProductsResponse, though both hold ProductOutput;
         * nothing here ties entries to the requested ids.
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
