package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.Order;
import com.mirevia.sushimarket.data.api.ServerResponse;

import java.util.List;

/**
 * One page of the order history; an empty page ends paging.
 */
public class GetOrdersResponse extends ServerResponse<GetOrdersResponse.Result> {

    public static class Result {

        @SerializedName("orders")
        List<Order> orders;

        public List<Order> getOrders() {
            return orders;
        }
    }
}
