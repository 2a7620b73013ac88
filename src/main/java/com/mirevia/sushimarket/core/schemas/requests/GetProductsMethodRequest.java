/*
 * Write-only body set through one setter per field and read only by Gson. Every field is a
 * reference type, so any field left unset stays null.
 */
package com.mirevia.sushimarket.core.schemas.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the older getProducts call: the products of a category, optionally filtered by a search string.
 */
public class GetProductsMethodRequest {
    @SerializedName("categoryId")
    String categoryId;

    @SerializedName("cityId")
    String cityId;

    /**
     * Boxed Boolean, so three states are possible: true, false or an unset null.
     */
    @SerializedName("isForDelivery")
    Boolean isForDelivery;

    /**
     * Stored as given; this class does no trimming or empty-string handling.
     */
    @SerializedName("searchString")
    String searchString;

    @SerializedName("storeId")
    String storeId;

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setIsForDelivery(Boolean isForDelivery) {
        this.isForDelivery = isForDelivery;
    }

    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
