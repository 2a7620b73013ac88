/*
 * Response type for creating a pickup order, whose Result payload carries the created order's
 * output and analytics.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.mirevia.sushimarket.core.ServerResponse;
import com.mirevia.sushimarket.core.schemas.Analytics;
import com.mirevia.sushimarket.core.schemas.OrderOutput;

public class CreatePickupOrder_v2MethodResponse extends ServerResponse<CreatePickupOrder_v2MethodResponse.Result> {

    /**
     * The mapper creates Result with its no-argument constructor and fills it through these
     * setters.
     */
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
