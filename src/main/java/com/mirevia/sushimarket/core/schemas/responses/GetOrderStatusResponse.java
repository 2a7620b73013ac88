/*
 * Reads an order's status as a raw string plus two payment flags, and converts the string to
 * OrderStatus only when getStatus is called.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.enumerations.OrderStatus;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class GetOrderStatusResponse extends ServerResponse<GetOrderStatusResponse.Result> {

    public static class Result {

        @SerializedName("status")
        String status;

        /**
         * Both flags stay false when the server leaves them out, so a missing key reads as not
         * waiting for payment and not paid.
         */
        @SerializedName("waitingForPayment")
        boolean waitingForPayment;

        @SerializedName("isPaid")
        boolean isPaid;

        /**
         * The status slug, mapped on every call.
         */
        public OrderStatus getStatus() {
            return OrderStatus.from(status);
        }

        public boolean getWaitingForPayment() {
            return waitingForPayment;
        }

        public boolean isPaid() {
            return isPaid;
        }
    }
}
