/*
 * Gson-mapped payload holding category data for products, gifts and packaging, plus a shop name
 * and a tax value. Gson fills the package-private fields by reflection through the SerializedName
 * keys, and the accessors only read or replace them.
 */
package com.mirevia.sushimarket.core.schemas;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Analytics implements Serializable {
    @SerializedName("productCategories")
    AnalyticsProductItem[] productCategories;
    @SerializedName("giftCategories")
    AnalyticsProductItem[] giftCategories;
    @SerializedName("packagingCategories")
    AnalyticsProductItem[] packagingCategories;
    @SerializedName("shopName")
    String shopName;
    /**
     * Boxed so that an absent tax key stays null rather than becoming 0.
     */
    @SerializedName("tax")
    Integer tax;

    /**
     * Returns the stored array itself, so a caller writing into it changes this object too; the
     * same holds for the other array getters.
     */
    public AnalyticsProductItem[] getProductCategories() {
        return productCategories;
    }

    public void setProductCategories(AnalyticsProductItem[] productCategories) {
        this.productCategories = productCategories;
    }

    public AnalyticsProductItem[] getGiftCategories() {
        return giftCategories;
    }

    public void setGiftCategories(AnalyticsProductItem[] giftCategories) {
        this.giftCategories = giftCategories;
    }

    public AnalyticsProductItem[] getPackagingCategories() {
        return packagingCategories;
    }

    public void setPackagingCategories(AnalyticsProductItem[] packagingCategories) {
        this.packagingCategories = packagingCategories;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public Integer getTax() {
        return tax;
    }

    public void setTax(Integer tax) {
        this.tax = tax;
    }

}
