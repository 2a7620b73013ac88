/*
 * Typed response for fetching orders by id: a ServerResponse whose Result carries the OrderOutput
 * array that the Result mapper reads and writes.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.mirevia.sushimarket.core.ServerResponse;
import com.mirevia.sushimarket.core.schemas.OrderOutput;

public class GetOrdersByIdsMethodResponse extends ServerResponse<GetOrdersByIdsMethodResponse.Result> {
    public static class Result {
        OrderOutput[] values;

        public OrderOutput[] getValues() {
            return values;
        }

        public void setValues(OrderOutput[] values) {
            this.values = values;
        }
    }
}
