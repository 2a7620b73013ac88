package com.mirevia.sushimarket.core.schemas.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the older getCategories call: the menu of a city (or one of its stores) under a parent category.
 */
public class GetCategoriesMethodRequest {
    @SerializedName("cityId")
    String cityId;

    @SerializedName("isForDelivery")
    Boolean isForDelivery;

    @SerializedName("parentId")
    String parentId;

    @SerializedName("storeId")
    String storeId;

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setIsForDelivery(Boolean isForDelivery) {
        this.isForDelivery = isForDelivery;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
