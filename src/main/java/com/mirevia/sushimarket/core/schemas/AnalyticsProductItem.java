/*
 * Gson-mapped pair linking a supplier product id to a category name, the element type of the
 * Analytics arrays; either value is null when its key is absent from the JSON.
 */
package com.mirevia.sushimarket.core.schemas;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AnalyticsProductItem implements Serializable {
    @SerializedName("supplierProductId")
    String supplierProductId;
    @SerializedName("categoryName")
    String categoryName;

    public String getSupplierProductId() {
        return supplierProductId;
    }

    public void setSupplierProductId(String supplierProductId) {
        this.supplierProductId = supplierProductId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
