/*
 * Typed result of a delivery calculation. The nested Result fills the type parameter of
 * ServerResponse, so Gson parses the response payload into it. Every field is a boxed type and
 * stays null when its key is absent from the JSON. Each getter returns its field as stored, except
 * getInStopList, which maps null to false.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class CalculateDeliveryMethodResponse extends ServerResponse<CalculateDeliveryMethodResponse.Result> {
    /**
     * Plain holder whose field names match the JSON keys one to one. Gson sets the fields directly
     * by reflection, so the setters serve callers that build or edit a result by hand.
     */
    public static class Result {

        /**
         * Boolean flags like this one can be null, and unboxing a null into a primitive boolean
         * throws NullPointerException, so check for null before using one in a condition.
         */
        @SerializedName("isDeliveryAvailable")
        Boolean isDeliveryAvailable;

        @SerializedName("isPriceCalculated")
        Boolean isPriceCalculated;

        /**
         * Amounts are Double, so a missing price stays null rather than becoming 0.0.
         */
        @SerializedName("deliveryPriceRub")
        Double deliveryPriceRub;

        @SerializedName("deliveryCommonPriceRub")
        Double deliveryCommonPriceRub;

        @SerializedName("minimumOrderSumRub")
        Double minimumOrderSumRub;

        @SerializedName("freeDeliverySumRub")
        Double freeDeliverySumRub;

        /**
         * Integer rather than int, so an absent value reads as null instead of 0.
         */
        @SerializedName("minimumCookingTime")
        Integer minimumCookingTime;

        @SerializedName("deliveryMinutes")
        Integer deliveryMinutes;

        @SerializedName("message")
        String message;

        @SerializedName("messageInfo")
        String messageInfo;

        /**
         * Latitude and longitude arrive as two separate numbers, unlike the list used for
         * coordinates in the delivery request.
         */
        @SerializedName("latitude")
        Double latitude;

        @SerializedName("longitude")
        Double longitude;

        @SerializedName("inStopList")
        Boolean inStopList;

        @SerializedName("isFreeDelivery")
        Boolean isFreeDelivery;

        public Boolean getIsDeliveryAvailable() {
            return isDeliveryAvailable;
        }

        public void setIsDeliveryAvailable(Boolean isDeliveryAvailable) {
            this.isDeliveryAvailable = isDeliveryAvailable;
        }

        public Boolean getIsPriceCalculated() {
            return isPriceCalculated;
        }

        public void setIsPriceCalculated(Boolean isPriceCalculated) {
            this.isPriceCalculated = isPriceCalculated;
        }

        public Double getDeliveryPriceRub() {
            return deliveryPriceRub;
        }

        public void setDeliveryPriceRub(Double deliveryPriceRub) {
            this.deliveryPriceRub = deliveryPriceRub;
        }

        public Double getDeliveryCommonPriceRub() {
            return deliveryCommonPriceRub;
        }

        public void setDeliveryCommonPriceRub(Double deliveryCommonPriceRub) {
            this.deliveryCommonPriceRub = deliveryCommonPriceRub;
        }

        public Double getMinimumOrderSumRub() {
            return minimumOrderSumRub;
        }

        public void setMinimumOrderSumRub(Double minimumOrderSumRub) {
            this.minimumOrderSumRub = minimumOrderSumRub;
        }

        public Double getFreeDeliverySumRub() {
            return freeDeliverySumRub;
        }

        public void setFreeDeliverySumRub(Double freeDeliverySumRub) {
            this.freeDeliverySumRub = freeDeliverySumRub;
        }

        public Integer getMinimumCookingTime() {
            return minimumCookingTime;
        }

        public void setMinimumCookingTime(Integer minimumCookingTime) {
            this.minimumCookingTime = minimumCookingTime;
        }

        public Integer getDeliveryMinutes() {
            return deliveryMinutes;
        }

        public void setDeliveryMinutes(Integer deliveryMinutes) {
            this.deliveryMinutes = deliveryMinutes;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getMessageInfo() {
            return messageInfo;
        }

        public void setMessageInfo(String messageInfo) {
            this.messageInfo = messageInfo;
        }

        public Double getLatitude() {
            return latitude;
        }

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public Double getLongitude() {
            return longitude;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }

        /**
         * The only getter with a fallback: a missing or null inStopList reads as false, so callers
         * may unbox it directly. For example, JSON without the key gives false.
         */
        public Boolean getInStopList() {
            return inStopList == null ? false : inStopList;
        }

        public void setInStopList(Boolean inStopList) {
            this.inStopList = inStopList;
        }

        /**
         * Unlike getInStopList, this getter returns null when the key is missing.
         */
        public Boolean getIsFreeDelivery() {
            return isFreeDelivery;
        }

        public void setIsFreeDelivery(Boolean isFreeDelivery) {
            this.isFreeDelivery = isFreeDelivery;
        }
    }
}
