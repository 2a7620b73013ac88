/*
 * Response whose Result payload holds the OrderOutput array read from the JSON key values.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.OrderOutput;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class GetMyOrdersMethodResponse extends ServerResponse<GetMyOrdersMethodResponse.Result> {

    public static class Result {

        /**
         * Gson leaves this null, not empty, when values is absent, so check it before iterating.
         */
        @SerializedName("values")
        OrderOutput[] values;

        public OrderOutput[] getValues() {
            return values;
        }

        public void setValues(OrderOutput[] values) {
            this.values = values;
        }
    }

}
