/*
 * Write-only body filled through setters, with no getters. isForDelivery is a boxed Boolean, so
 * unlike a primitive it stays null until set.
 */
package com.mirevia.sushimarket.core.schemas.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the older getProductsByIds call: the given products as the city (or store) sells them.
 */
public class GetProductsByIdsMethodRequest {
    @SerializedName("session")
    String session;

    @SerializedName("cityId")
    String cityId;

    @SerializedName("isForDelivery")
    Boolean isForDelivery;

    @SerializedName("storeId")
    String storeId;

    /**
     * The array is kept by reference, not copied, so changes to the caller's array after
     * setProductIds show up in the body.
     */
    @SerializedName("productIds")
    String[] productIds;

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

    public void setProductIds(String[] productIds) {
        this.productIds = productIds;
    }
}
