/*
 * Reply to setting an order's payment type, whose result wraps a CreateOrderOutput read from the
 * JSON key value.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.CreateOrderOutput;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class SetOrderPaymentTypeResponse extends ServerResponse<SetOrderPaymentTypeResponse.Result>{
    public static class Result {

        /**
         * Null when the server sends no value key, so callers must check before reading it.
         */
        @SerializedName("value")
        CreateOrderOutput value;

        public CreateOrderOutput getValue() {
            return value;
        }

        public void setValue(CreateOrderOutput value) {
            this.value = value;
        }
    }
}
