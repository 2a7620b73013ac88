/*
 * Holds the body of a delivery order request as Gson-mapped fields, each bound to the JSON key in
 * its @SerializedName. Payment and confirmation types travel as their identifier strings, and the
 * typed accessors convert them on each call, so no other code needs to. Lists and the gifts array
 * are stored by reference, not copied.
 */
package com.mirevia.sushimarket.core.schemas.requests;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.enumerations.OrderConfirmType;
import com.mirevia.sushimarket.core.enumerations.OrderPaymentType;
import com.mirevia.sushimarket.core.schemas.CreateOrderItem;
import com.mirevia.sushimarket.core.schemas.OrderItemOutput;

import java.util.List;

public class CreateDeliveryOrderRequest {

    @SerializedName("session")
    String session;

    @SerializedName("cityId")
    String cityId;

    /**
     * Kept as the identifier string rather than the enum, so the JSON carries whatever
     * getIdentifier returns.
     */
    @SerializedName("paymentType")
    String paymentType;

    @SerializedName("confirmType")
    String confirmType;

    @SerializedName("deliveryTime")
    String deliveryTime;

    @SerializedName("deliveryAddressId")
    String deliveryAddressId;

    @SerializedName("latitude")
    String latitude;

    @SerializedName("longitude")
    String longitude;

    @SerializedName("items")
    List<CreateOrderItem> items;

    @SerializedName("gifts")
    String[] gifts;

    @SerializedName("packagingItems")
    List<OrderItemOutput> packagingItems;

    /**
     * Boxed, like points below, so it stays null until set instead of defaulting to zero.
     */
    @SerializedName("cashChange")
    Integer cashChange;

    @SerializedName("points")
    Integer points;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /**
     * Converts on every call through OrderPaymentType.fromIdentifier; that method decides the
     * result for a missing or unknown identifier.
     */
    public OrderPaymentType getPaymentType() {
        return OrderPaymentType.fromIdentifier(paymentType);
    }

    /**
     * Stores paymentType.getIdentifier(), so a null argument throws NullPointerException before
     * anything is written.
     */
    public void setPaymentType(OrderPaymentType paymentType) {
        this.paymentType = paymentType.getIdentifier();
    }

    /**
     * Uses the same conversion as getPaymentType, via OrderConfirmType.fromIdentifier on the
     * stored string.
     */
    public OrderConfirmType getConfirmType() {
        return OrderConfirmType.fromIdentifier(confirmType);
    }

    /**
     * Needs a non-null confirmType, since getIdentifier is called on it directly.
     */
    public void setConfirmType(OrderConfirmType confirmType) {
        this.confirmType = confirmType.getIdentifier();
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getDeliveryAddressId() {
        return deliveryAddressId;
    }

    public void setDeliveryAddressId(String deliveryAddressId) {
        this.deliveryAddressId = deliveryAddressId;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Returns the stored list itself, so changes made through it alter the request that will be
     * sent.
     */
    public List<CreateOrderItem> getItems() {
        return items;
    }

    public void setItems(List<CreateOrderItem> items) {
        this.items = items;
    }

    public String[] getGifts() {
        return gifts;
    }

    public List<OrderItemOutput> getPackagingItems() {
        return packagingItems;
    }

    public void setPackagingItems(List<OrderItemOutput> packagingItems) {
        this.packagingItems = packagingItems;
    }

    public void setGifts(String[] gifts) {
        this.gifts = gifts;
    }

    public Integer getCashChange() {
        return cashChange;
    }

    public void setCashChange(Integer cashChange) {
        this.cashChange = cashChange;
    }

    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }
}
