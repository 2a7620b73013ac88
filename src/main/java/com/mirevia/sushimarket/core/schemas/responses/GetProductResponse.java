/*
 * Types the single-product reply, with the value key read into one ProductOutput.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.ProductOutput;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class GetProductResponse extends ServerResponse<GetProductResponse.Result> {

    public static class Result {
        /**
         * Null when the reply has no value; the setter replaces it as given.
         */
        @SerializedName("value")
        ProductOutput value;

        public ProductOutput getValue() {
            return value;
        }

        public void setValue(ProductOutput value) {
            this.value = value;
        }
    }
}
