/*
 * Holds one order line as parsed from JSON. Setters let callers overwrite its id, name, images,
 * price, pack size and count, while the supplier id, modifiers, group modifiers and refusal flag
 * have getters only. Getters return the stored arrays and lists themselves, so a change made
 * through them changes this item too.
 */
package com.mirevia.sushimarket.core.schemas;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * An order line (or a packaging item) as the server returns it in validation and order results.
 */
public class OrderItemOutput implements Serializable {

    @SerializedName("productId")
    String productId;
    @SerializedName("supplierProductId")
    String supplierProductId;
    @SerializedName("productName")
    String productName;
    /**
     * Image URLs arrive as arrays here, unlike the lists in ProductOutput.
     */
    @SerializedName("productPreviewImageUrls")
    String[] productPreviewImageUrls;
    @SerializedName("productImageUrls")
    String[] productImageUrls;
    @SerializedName("productPriceRub")
    double productPriceRub;
    /**
     * Boxed, so a reply without packSize leaves this null rather than 0.
     */
    @SerializedName("packSize")
    Integer packSize;
    /**
     * A missing count reads as 0.
     */
    @SerializedName("count")
    int count;
    /**
     * Null when the reply has no modifiers key. The items are OrderItemModifier, not the menu
     * Modifier type.
     */
    @SerializedName("modifiers")
    List<OrderItemModifier> modifiers;
    @SerializedName("groupModifiers")
    List<OrderItemGroupModifiersOutput> groupModifiers;
    /**
     * Null when the key is missing, so readers must tell null apart from false.
     */
    @SerializedName("isClientCanRefuse")
    Boolean isClientCanRefuse;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSupplierProductId() {
        return supplierProductId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String[] getProductPreviewImageUrls() {
        return productPreviewImageUrls;
    }

    public void setProductPreviewImageUrls(String[] productPreviewImageUrls) {
        this.productPreviewImageUrls = productPreviewImageUrls;
    }

    public String[] getProductImageUrls() {
        return productImageUrls;
    }

    public void setProductImageUrls(String[] productImageUrls) {
        this.productImageUrls = productImageUrls;
    }

    public double getProductPriceRub() {
        return productPriceRub;
    }

    public void setProductPriceRub(double productPriceRub) {
        this.productPriceRub = productPriceRub;
    }

    public Integer getPackSize() {
        return packSize;
    }

    public void setPackSize(Integer packSize) {
        this.packSize = packSize;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<OrderItemModifier> getModifiers() {
        return modifiers;
    }

    public List<OrderItemGroupModifiersOutput> getGroupModifiers() {
        return groupModifiers;
    }

    public Boolean getIsClientCanRefuse() {
        return isClientCanRefuse;
    }
}
