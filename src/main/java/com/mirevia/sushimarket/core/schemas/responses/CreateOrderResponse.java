/*
 * Types the create-order reply, mapping the JSON value key onto a CreateOrderOutput field.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.CreateOrderOutput;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class CreateOrderResponse extends ServerResponse<CreateOrderResponse.Result> {

    public static class Result {

        @SerializedName("value")
        CreateOrderOutput createOrderOutput;

        public CreateOrderOutput getOrderOutput() {
            return createOrderOutput;
        }

        public void setOrderOutput(CreateOrderOutput createOrderOutput) {
            this.createOrderOutput = createOrderOutput;
        }
    }
}
