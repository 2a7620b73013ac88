/*
 * Write-only body filled through setters and read only by Gson. Every field is a reference type,
 * so anything never set stays null.
 */
package com.mirevia.sushimarket.core.schemas.requests;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.ValidateOrderItem;

/**
 * Body of the older validateOrder call: the basket's lines checked against the city (or store) menu.
 */
public class ValidateOrderMethodRequest {
    @SerializedName("session")
    String session;

    @SerializedName("cityId")
    String cityId;

    /**
     * Boxed Boolean, allowing an unset null besides true and false.
     */
    @SerializedName("isForDelivery")
    Boolean isForDelivery;

    @SerializedName("storeId")
    String storeId;

    /**
     * The array is stored by reference, so later edits to the caller's array change what gets
     * sent.
     */
    @SerializedName("items")
    ValidateOrderItem[] items;

    public void setSession(String session) {
        this.session = session;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setIsForDelivery(Boolean isForDelivery) {
        this.isForDelivery = isForDelivery;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setItems(ValidateOrderItem[] items) {
        this.items = items;
    }
}
