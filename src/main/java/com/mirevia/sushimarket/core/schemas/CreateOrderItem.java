/*
 * Mutable request model for one cart line, built through setters and then serialized by Gson.
 * Directly chosen modifiers go in modifiers; those chosen inside a group go in groupModifiers
 * under that group's id.
 */
package com.mirevia.sushimarket.core.schemas;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One cart line as sent when creating an order or asking for intervals.
 */
public class CreateOrderItem {

    @SerializedName("productId")
    String productId;

    /**
     * An int, so a line whose count is never set is sent as 0.
     */
    @SerializedName("count")
    int count;

    @SerializedName("packSize")
    int packSize;

    /**
     * With Gson's default settings a null list is left out of the JSON instead of being sent as an
     * empty array.
     */
    @SerializedName("modifiers")
    List<CreateOrderItemModifier> modifiers;

    @SerializedName("groupModifiers")
    List<CreateOrderItemGroupModifiers> groupModifiers;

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

    public int getPackSize() {
        return packSize;
    }

    public void setPackSize(int packSize) {
        this.packSize = packSize;
    }

    public List<CreateOrderItemModifier> getModifiers() {
        return modifiers;
    }

    public void setModifiers(List<CreateOrderItemModifier> modifiers) {
        this.modifiers = modifiers;
    }

    public List<CreateOrderItemGroupModifiers> getGroupModifiers() {
        return groupModifiers;
    }

    public void setGroupModifiers(List<CreateOrderItemGroupModifiers> groupModifiers) {
        this.groupModifiers = groupModifiers;
    }
}
