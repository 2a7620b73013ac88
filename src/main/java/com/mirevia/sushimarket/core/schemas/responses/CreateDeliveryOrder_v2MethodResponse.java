/*
 * Declares a ServerResponse subtype whose payload is the nested Result. Result is a mutable holder
 * with only an OrderOutput and an Analytics, either of which may be null. The JSON mapper sets and
 * reads both through the accessors.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.mirevia.sushimarket.core.ServerResponse;
import com.mirevia.sushimarket.core.schemas.Analytics;
import com.mirevia.sushimarket.core.schemas.OrderOutput;

public class CreateDeliveryOrder_v2MethodResponse extends ServerResponse<CreateDeliveryOrder_v2MethodResponse.Result> {

    public static class Result {
        OrderOutput value;

        Analytics analytics;

        public OrderOutput getValue() {
            return value;
        }

        public void setValue(OrderOutput value) {
            this.value = value;
        }

        public Analytics getAnalytics() {
            return analytics;
        }

        public void setAnalytics(Analytics analytics) {
            this.analytics = analytics;
        }

    }

}
