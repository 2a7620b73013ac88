/*
 * Request body naming a single store by id, mapped to the JSON key storeId through Gson.
 */
package com.mirevia.sushimarket.core.schemas.requests;

import com.google.gson.annotations.SerializedName;

public class GetStoreByIdMethodRequest {

    @SerializedName("storeId")
    String storeId;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
