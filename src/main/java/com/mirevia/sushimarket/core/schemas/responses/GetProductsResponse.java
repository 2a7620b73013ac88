/*
 * Types the product-list reply, reading values into a List of ProductOutput.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.ProductOutput;
import com.mirevia.sushimarket.data.api.ServerResponse;

import java.util.List;

public class GetProductsResponse extends ServerResponse<GetProductsResponse.Result> {
    public static class Result {

        /**
         * Shares ProductOutput with GetProductResponse and GetProductsByIdsResponse, so a product
         * parses the same way in all three replies; null when absent.
         */
        @SerializedName("values")
        List<ProductOutput> values;

        public List<ProductOutput> getValues() {
            return values;
        }

        public void setValues(List<ProductOutput> values) {
            this.values = values;
        }
    }
}
