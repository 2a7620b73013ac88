/*
 * Typed result of order creation. Result becomes the payload type of ServerResponse and groups an
 * order, analytics data and an alert, all filled by Gson from the JSON.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.Analytics;
import com.mirevia.sushimarket.core.schemas.OrderAlert;
import com.mirevia.sushimarket.core.schemas.OrderOutput;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class CreateOrderMethodResponse extends ServerResponse<CreateOrderMethodResponse.Result> {

    public static class Result {
        /**
         * Mapped from the JSON key "value", not "orderOutput", so the field name may change freely
         * while the annotation fixes the key.
         */
        @SerializedName("value")
        OrderOutput orderOutput;

        @SerializedName("analytics")
        Analytics analytics;

        /**
         * Read from the key "alert"; null when that key is absent.
         */
        @SerializedName("alert")
        OrderAlert orderAlert;

        public OrderOutput getOrderOutput() {
            return orderOutput;
        }

        public void setOrderOutput(OrderOutput orderOutput) {
            this.orderOutput = orderOutput;
        }

        public Analytics getAnalytics() {
            return analytics;
        }

        public void setAnalytics(Analytics analytics) {
            this.analytics = analytics;
        }

        public OrderAlert getOrderAlert() {
            return orderAlert;
        }

        public void setOrderAlert(OrderAlert orderAlert) {
            this.orderAlert = orderAlert;
        }
    }
}
