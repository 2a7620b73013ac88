/*
 * Declares a ServerResponse subtype whose payload type is the nested Result. Result is a mutable
 * holder for an OrderOutput, an Analytics and an OrderAlert, and any of them may be null. The JSON
 * mapper fills Result through its setters, and its getters decide which keys get written.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.mirevia.sushimarket.core.ServerResponse;
import com.mirevia.sushimarket.core.schemas.Analytics;
import com.mirevia.sushimarket.core.schemas.OrderAlert;
import com.mirevia.sushimarket.core.schemas.OrderOutput;

public class CreateDeliveryOrderMethodResponse extends ServerResponse<CreateDeliveryOrderMethodResponse.Result> {

    public static class Result {

        OrderOutput value;

        Analytics analytics;

        OrderAlert alert;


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

        public OrderAlert getAlert() {
            return alert;
        }

        public void setAlert(OrderAlert alert) {
            this.alert = alert;
        }
    }

}
