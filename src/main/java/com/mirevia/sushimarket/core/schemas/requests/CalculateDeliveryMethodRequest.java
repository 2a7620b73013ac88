/*
 * Request body for a delivery calculation. Gson writes each field under the key named in its
 * annotation, so renaming a Java field leaves the JSON unchanged, while editing an annotation
 * changes what is sent. Every field is an object type, so any field the caller leaves unset stays
 * null rather than becoming zero or false.
 */
package com.mirevia.sushimarket.core.schemas.requests;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CalculateDeliveryMethodRequest {

    @SerializedName("cityId")
    String cityId;

    @SerializedName("deliveryAddressStreet")
    String deliveryAddressStreet;

    @SerializedName("deliveryAddressBuilding")
    String deliveryAddressBuilding;

    @SerializedName("orderSumRub")
    Double orderSumRub;

    /**
     * Coordinates travel as a plain list of numbers, and this class fixes neither the list's
     * length nor the order of its values.
     */
    @SerializedName("coordinates")
    List<Double> coordinates;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getDeliveryAddressStreet() {
        return deliveryAddressStreet;
    }

    public void setDeliveryAddressStreet(String deliveryAddressStreet) {
        this.deliveryAddressStreet = deliveryAddressStreet;
    }

    public String getDeliveryAddressBuilding() {
        return deliveryAddressBuilding;
    }

    public void setDeliveryAddressBuilding(String deliveryAddressBuilding) {
        this.deliveryAddressBuilding = deliveryAddressBuilding;
    }

    public Double getOrderSumRub() {
        return orderSumRub;
    }

    public void setOrderSumRub(Double orderSumRub) {
        this.orderSumRub = orderSumRub;
    }

    public List<Double> getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(List<Double> coordinates) {
        this.coordinates = coordinates;
    }
}
