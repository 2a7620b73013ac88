/*
 * Types the active-orders reply, reading values into a CreateOrderOutput array.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.CreateOrderOutput;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class GetMyActiveOrdersMethodResponse extends ServerResponse<GetMyActiveOrdersMethodResponse.Result> {

    public static class Result {

        /**
         * Shares its element type with CreateOrderResponse, so each active order parses like a
         * newly created one; null, not empty, when absent.
         */
        @SerializedName("values")
        CreateOrderOutput[] values;

        public CreateOrderOutput[] getValues() {
            return values;
        }

        public void setValues(CreateOrderOutput[] values) {
            this.values = values;
        }
    }
}
