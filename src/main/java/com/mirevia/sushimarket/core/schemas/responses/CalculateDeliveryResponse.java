/*
 * Describes the result of a delivery-cost calculation. Gson fills the nested Result from the JSON
 * keys in each @SerializedName, and ServerResponse carries it as its typed result. Result has only
 * getters, so its values come only from deserialization.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class CalculateDeliveryResponse extends ServerResponse<CalculateDeliveryResponse.Result> {

    public static class Result {

        /**
         * Boxed types let a key absent from the JSON stay null, so unboxing any of these getters
         * into a primitive can throw NullPointerException.
         */
        @SerializedName("isDeliveryAvailable")
        Boolean isDeliveryAvailable;

        @SerializedName("deliveryPriceRub")
        Double deliveryPriceRub;

        @SerializedName("minimumOrderSumRub")
        Double minimumOrderSumRub;

        @SerializedName("message")
        String message;

        @SerializedName("isFreeDelivery")
        Boolean isFreeDelivery;

        public Boolean getIsDeliveryAvailable() {
            return isDeliveryAvailable;
        }

        public Double getDeliveryPriceRub() {
            return deliveryPriceRub;
        }

        public Double getMinimumOrderSumRub() {
            return minimumOrderSumRub;
        }

        public String getMessage() {
            return message;
        }

        public Boolean getIsFreeDelivery() {
            return isFreeDelivery;
        }
    }
}
