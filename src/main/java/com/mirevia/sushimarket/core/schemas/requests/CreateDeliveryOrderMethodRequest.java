/*
 * Mutable request body for placing a delivery order, filled one field at a time through setters
 * before it is serialized. Most setters store their argument as is. The payment and confirm
 * setters store the enum's identifier string instead, so the JSON carries that string rather than
 * the constant name. Fields never set stay null and, with Gson's default settings, are left out of
 * the body.
 */
package com.mirevia.sushimarket.core.schemas.requests;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.enumerations.OrderConfirmType;
import com.mirevia.sushimarket.core.enumerations.OrderPaymentType;
import com.mirevia.sushimarket.core.schemas.CreateOrderItem;

/**
 * Body of the older createDeliveryOrder call: the basket, the client and the delivery address typed in. Payment and confirm types are sent as their identifiers.
 */
public class CreateDeliveryOrderMethodRequest {
    @SerializedName("session")
    String session;

    @SerializedName("cityId")
    String cityId;

    @SerializedName("clientName")
    String clientName;

    @SerializedName("clientPhone")
    String clientPhone;

    /**
     * Holds the identifier, not the enum. Assign it only through setPaymentType so that it always
     * matches OrderPaymentType.getIdentifier.
     */
    @SerializedName("paymentType")
    String paymentType;

    @SerializedName("confirmType")
    String confirmType;

    @SerializedName("gifts")
    String[] gifts;

    @SerializedName("items")
    CreateOrderItem[] items;

    /**
     * Boxed, so "no change" can be sent as an absent key rather than as 0.
     */
    @SerializedName("cashChange")
    Integer cashChange;

    @SerializedName("deliveryTime")
    String deliveryTime;

    /**
     * Boxed so a missing coordinate stays null; a primitive would send 0.0, which is itself a
     * valid coordinate.
     */
    @SerializedName("latitude")
    Double latitude;

    @SerializedName("longitude")
    Double longitude;

    /**
     * The address parts are free text sent as given; nothing here checks or joins them.
     */
    @SerializedName("deliveryAddressStreet")
    String deliveryAddressStreet;

    @SerializedName("deliveryAddressBuilding")
    String deliveryAddressBuilding;

    @SerializedName("deliveryAddressBlock")
    String deliveryAddressBlock;

    @SerializedName("deliveryAddressEntrance")
    String deliveryAddressEntrance;

    @SerializedName("deliveryAddressFloor")
    String deliveryAddressFloor;

    @SerializedName("deliveryAddressFlat")
    String deliveryAddressFlat;

    @SerializedName("deliveryAddressComment")
    String deliveryAddressComment;

    public void setSession(String session) {
        this.session = session;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setClientPhone(String clientPhone) {
        this.clientPhone = clientPhone;
    }

    /**
     * Passing null throws NullPointerException, because the identifier is read before anything is
     * stored.
     */
    public void setPaymentType(OrderPaymentType paymentType) {
        this.paymentType = paymentType.getIdentifier();
    }

    /**
     * Same conversion as setPaymentType: the OrderConfirmType identifier is stored, and null
     * throws.
     */
    public void setConfirmType(OrderConfirmType confirmType) {
        this.confirmType = confirmType.getIdentifier();
    }

    public void setGifts(String[] gifts) {
        this.gifts = gifts;
    }

    /**
     * Keeps the array reference, so changing the array after this call changes what this body
     * serializes.
     */
    public void setItems(CreateOrderItem[] items) {
        this.items = items;
    }

    public void setCashChange(Integer cashChange) {
        this.cashChange = cashChange;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setDeliveryAddressStreet(String deliveryAddressStreet) {
        this.deliveryAddressStreet = deliveryAddressStreet;
    }

    public void setDeliveryAddressBuilding(String deliveryAddressBuilding) {
        this.deliveryAddressBuilding = deliveryAddressBuilding;
    }

    public void setDeliveryAddressBlock(String deliveryAddressBlock) {
        this.deliveryAddressBlock = deliveryAddressBlock;
    }

    public void setDeliveryAddressEntrance(String deliveryAddressEntrance) {
        this.deliveryAddressEntrance = deliveryAddressEntrance;
    }

    public void setDeliveryAddressFloor(String deliveryAddressFloor) {
        this.deliveryAddressFloor = deliveryAddressFloor;
    }

    public void setDeliveryAddressFlat(String deliveryAddressFlat) {
        this.deliveryAddressFlat = deliveryAddressFlat;
    }

    public void setDeliveryAddressComment(String deliveryAddressComment) {
        this.deliveryAddressComment = deliveryAddressComment;
    }
}
