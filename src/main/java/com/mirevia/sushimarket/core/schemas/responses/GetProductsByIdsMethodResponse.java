/*
 * Response whose Result payload is the ProductOutput array under JSON key values.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.ProductOutput;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class GetProductsByIdsMethodResponse extends ServerResponse<GetProductsByIdsMethodResponse.Result>{

    public static class Result {

        /**
         * Order and length follow the JSON array exactly; a missing key leaves the field null.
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
