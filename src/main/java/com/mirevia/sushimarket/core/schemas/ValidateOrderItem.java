package com.mirevia.sushimarket.core.schemas;

import com.google.gson.annotations.SerializedName;

/**
 * One cart line as sent for validation: product id and count only.
 */
public class ValidateOrderItem {

    @SerializedName("productId")
    String productId;

    @SerializedName("count")
    int count;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
