/*
 * Wraps a single-order reply: result.order is read into one Order object, which getOrder returns
 * as is, or null when the key is missing.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.Order;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class GetOrderByIdResponse extends ServerResponse<GetOrderByIdResponse.Result> {

    public static class Result {

        @SerializedName("order")
        Order order;

        public Order getOrder() {
            return order;
        }
    }
}
