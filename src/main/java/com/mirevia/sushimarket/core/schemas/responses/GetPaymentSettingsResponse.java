/*
 * Types the payment-settings reply. Result keeps three raw strings from Gson, converts two of them
 * into enums on demand and has no setters.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.enumerations.AcquiringType;
import com.mirevia.sushimarket.core.enumerations.OrderPaymentType;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class GetPaymentSettingsResponse extends ServerResponse<GetPaymentSettingsResponse.Result> {


    public static class Result {

        @SerializedName("acquiring")
        String acquiring;

        /**
         * Reads the JSON key slug, not paymentType, and getPaymentType converts it through
         * OrderPaymentType.fromIdentifier.
         */
        @SerializedName("slug")
        String paymentType;

        @SerializedName("verifyParam")
        String verifyParam;

        public String getVerifyParam() {
            return verifyParam;
        }

        /**
         * Converts on each call via AcquiringType.from, so the enum is not cached; verifyParam is
         * returned as a raw string.
         */
        public AcquiringType getAcquiring() {
            return AcquiringType.from(acquiring);
        }

        public OrderPaymentType getPaymentType() {
            return OrderPaymentType.fromIdentifier(paymentType);
        }
    }
}
