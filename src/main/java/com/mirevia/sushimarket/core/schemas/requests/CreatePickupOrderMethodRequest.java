/*
 * Collects a pickup order body through setters only, with no getters. The two enum setters convert
 * at set time, so every field holds a plain string or array and Gson writes them without enum
 * handling.
 */
package com.mirevia.sushimarket.core.schemas.requests;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.enumerations.OrderConfirmType;
import com.mirevia.sushimarket.core.enumerations.OrderPaymentType;
import com.mirevia.sushimarket.core.schemas.CreateOrderItem;

/**
 * Body of the older createPickupOrder call: the basket and the client, picked up at a store. Payment and confirm types are sent as their identifiers.
 */
public class CreatePickupOrderMethodRequest {
    @SerializedName("session")
    String session;

    @SerializedName("cityId")
    String cityId;

    @SerializedName("clientName")
    String clientName;

    @SerializedName("clientPhone")
    String clientPhone;

    @SerializedName("paymentType")
    String paymentType;

    @SerializedName("confirmType")
    String confirmType;

    /**
     * Arrays are stored by reference, not copied, so later changes to the caller's array show up
     * in the body.
     */
    @SerializedName("gifts")
    String[] gifts;

    @SerializedName("items")
    CreateOrderItem[] items;

    @SerializedName("storeId")
    String storeId;

    /**
     * Free-form string; no time format is enforced here.
     */
    @SerializedName("pickupTime")
    String pickupTime;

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

    public void setPaymentType(OrderPaymentType paymentType) {
        // A null argument throws NullPointerException on getIdentifier; not calling the setter
        // leaves the field null instead.
        this.paymentType = paymentType.getIdentifier();
    }

    public void setConfirmType(OrderConfirmType confirmType) {
        // Same conversion as setPaymentType, with the same failure on null.
        this.confirmType = confirmType.getIdentifier();
    }

    public void setGifts(String[] gifts) {
        this.gifts = gifts;
    }

    public void setItems(CreateOrderItem[] items) {
        this.items = items;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }
}
