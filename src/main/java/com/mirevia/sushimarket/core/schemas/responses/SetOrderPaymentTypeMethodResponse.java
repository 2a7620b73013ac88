/*
 * Response whose Result payload returns a single OrderOutput under the JSON key value, the same
 * shape as GetOrderByIdMethodResponse.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.OrderOutput;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class SetOrderPaymentTypeMethodResponse extends ServerResponse<SetOrderPaymentTypeMethodResponse.Result> {

    public static class Result {

        @SerializedName("value")
        OrderOutput value;

        public OrderOutput getValue() {
            return value;
        }

        public void setValue(OrderOutput value) {
            this.value = value;
        }
    }
}
